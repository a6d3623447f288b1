package com.garledor.app.talenthire.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garledor.app.talenthirecorp.R;

/**
 * A dialog with no title bar and a transparent window background, filled from a given layout
 * resource.
 */
public class CustomizedDialog extends Dialog {

    /**
     * mMessage is the layout's shared message view (label_tags), where it has one. mTitle is never
     * assigned in the shown code, so setTitle throws until it is set.
     */
    TextView mTitle = null;
    TextView mMessage = null;
    View v = null;
    Context mContext;

    public CustomizedDialog(Context context, int resourceId) {
        super(context);
        mContext = context;
        // Remove default dialog background & title bar set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Setup content view
        setContentView(resourceId);
        mMessage = (TextView) findViewById(R.id.label_tags);

        // The background is cleared after setContentView, so only the layout's own drawing shows.
        v = getWindow().getDecorView();
        v.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params){
        super.onWindowAttributesChanged(params);
        Log.d("cmd","onWindowAttributesChanged Height= "+params.height);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        mTitle.setText(mContext.getResources().getString(titleId));
    }

    public void setMessage(CharSequence message){
        mMessage.setText(message);
        // A scrolling movement method lets long messages scroll inside the TextView.
        mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setMessage(int messageId){
        mMessage.setText(mContext.getResources().getString(messageId));
        mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
