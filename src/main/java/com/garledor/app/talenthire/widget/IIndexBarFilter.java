/*
 * Callbacks the index bar uses to report a chosen section and to pass on touches that land outside
 * it.
 */
package com.garledor.app.talenthire.widget;

public interface IIndexBarFilter {

    void filterList(float mSideIndexY, int position, String sectionText);

    void itemUp(int x, int y);

    void itemDown(int x, int y);
}
