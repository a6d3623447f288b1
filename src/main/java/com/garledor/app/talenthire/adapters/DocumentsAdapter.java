/*
 * Binds a list of DocumentBean entries to rows with a full-width left content area and a
 * fixed-width right area that holds a delete button. Each row's views are found once, cached in a
 * DocumentsHolder tag and rebound on every getView call. A delete tap is passed back to the owner
 * through IOnItemRightClickListener with the row position. An attachment tap opens WebViewActivity
 * with the document URL, or shows an alert when no file is given. Each returned row carries the
 * content description "noSwipe".
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.DocumentBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.garledor.app.talenthirecorp.WebViewActivity;

import java.util.ArrayList;

public class DocumentsAdapter extends BaseAdapter {

    Context context;
    /**
     * Width in pixels of the right-hand delete area. It is set through the constructor and applied
     * only to newly inflated rows.
     */
    int mRightWidth = 0;
    ArrayList<DocumentBean> docArray;
    IOnItemRightClickListener mListener;
    AppDict appDict;
    TalentHireApplication talentHireApp;

    public DocumentsAdapter(Context context, int mRightWidth, ArrayList<DocumentBean> docArray, IOnItemRightClickListener mListener) {
        super();
        this.context = context;
        this.mRightWidth = mRightWidth;
        this.mListener = mListener;
        this.docArray = docArray;
        // The cast assumes the application object is a TalentHireApplication; any other type
        // throws ClassCastException here.
        talentHireApp = (TalentHireApplication) context.getApplicationContext();
        appDict = new AppDict(context);
    }

    public int getCount() {
        return docArray.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        DocumentsHolder holder = null;
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.document_layout, null);
            holder = new DocumentsHolder();
            // The title view is looked up by the support library's title id, not an id from the
            // app's own R class.
            holder.title = (TextView) convertView.findViewById(android.support.v4.R.id.title);
            // The title's original colours are saved once per inflated row so they can be restored
            // before each bind.
            holder.titleColors = holder.title.getTextColors();
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.label_type = (TextView) convertView.findViewById(R.id.label_type);
            holder.leftView = convertView.findViewById(R.id.listItem_leftView);
            holder.rightView = convertView.findViewById(R.id.listItem_rightView);
            holder.delBtn = (ViewGroup) convertView.findViewById(R.id.img_delete);
            holder.attachment = (ImageView)convertView.findViewById(R.id.attachment);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // The left view is sized to fill the row and the right view gets the fixed
            // mRightWidth. Both are set only on first inflation, because recycled rows keep their
            // layout params.
            holder.leftView.setLayoutParams(lp);
            LinearLayout.LayoutParams lp_right = new LinearLayout.LayoutParams(
                    mRightWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            holder.rightView.setLayoutParams(lp_right);

            convertView.setTag(holder);
        } else {
            holder = (DocumentsHolder) convertView.getTag();
        }

        // Rebound on every call so recycled rows report their current position
        holder.delBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onRightClick(v, position);
            }
        });


        try {
            // Colour and text are reset first because a recycled row may still show the highlight
            // colour or title of another document.
            holder.title.setTextColor(holder.titleColors);
            holder.title.setText("");
            // With exactly one document, its title gets the highlight colour whether or not it is
            // the default.
            if (docArray.size() == 1) {

                holder.title.setTextColor(Color.parseColor("#07873c"));
                // A null title leaves the row's title empty.
                if (docArray.get(position).getDocumentTitle() != null)
                    holder.title.setText(docArray.get(position).getDocumentTitle());
            }
            // A default document gets the fixed highlight colour, while others keep the saved
            // colours. Both branches set the same title, so only the colour differs.
            if (docArray.get(position).isIs_default()) {
                holder.title.setTextColor(Color.parseColor("#07873c"));
                if (docArray.get(position).getDocumentTitle() != null)
                    holder.title.setText(docArray.get(position).getDocumentTitle());
            } else {
                if (docArray.get(position).getDocumentTitle() != null)
                    holder.title.setText(docArray.get(position).getDocumentTitle());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If getDocumenttype() returns null, calling equals on it throws. The catch below then
            // hides the type and its label.
            if (!docArray.get(position).getDocumenttype().equals(null)) {
                holder.type.setText(docArray.get(position).getDocumenttype());
                holder.type.setVisibility(View.VISIBLE);
                holder.label_type.setVisibility(View.VISIBLE);
            } else {
                holder.type.setVisibility(View.GONE);
                holder.label_type.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.type.setVisibility(View.GONE);
            holder.label_type.setVisibility(View.GONE);
        }

        holder.attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at tap time from docArray by the captured position. An empty
                // value or "N/A" in any letter case counts as no file.
                if (!docArray.get(position).getAttachmentUrl().equals("") && !docArray.get(position).getAttachmentUrl().equalsIgnoreCase("N/A")) {

                    String url = docArray.get(position).getAttachmentUrl();

                    Intent browserIntent = new Intent(context, WebViewActivity.class);
                    browserIntent.putExtra("link", url);
                    // Matching is on substrings of the lower-cased URL. For example,
                    // "file.JPG?x=1" counts as an image and sets isDoc to false, while a .pdf link
                    // sets isDoc to true.
                    if (url.toLowerCase().contains(".png")
                            || url.toLowerCase().contains(".jpg")
                            || url.toLowerCase().contains(".gif")
                            || url.toLowerCase().contains("jpeg"))
                        browserIntent.putExtra("isDoc", false);
                    else
                        browserIntent.putExtra("isDoc", true);
                    browserIntent.putExtra("title", "Document");
                    context.startActivity(browserIntent);
                } else
                    appDict.showAlert(context, "TalentHire", "File is Missing");
            }
        });
        convertView.setContentDescription("noSwipe");
        return convertView;
    }

    /**
     * Caches the row's views so a recycled convertView is rebound without repeating the
     * findViewById lookups.
     */
    private static class DocumentsHolder {
        TextView title, type, label_type;
        ColorStateList titleColors;
        View leftView;
        View rightView;
        ViewGroup delBtn;
        ImageView attachment;
    }

    /**
     * The owner implements this to act on delete taps; position is the adapter position of the
     * tapped row.
     */
    public interface IOnItemRightClickListener {
        void onRightClick(View v, int position);
    }
}
