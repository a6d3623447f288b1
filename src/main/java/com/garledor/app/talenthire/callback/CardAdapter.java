/*
 * Contract for a card source: item count, base elevation, and CardView per position.
 */
package com.garledor.app.talenthire.callback;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    int getCount();

    float getBaseElevation();

    CardView getCardViewAt(int position);
}
