/*
 * Backs a list of managed users: each row shows a user's name, email, role and a date line, with a
 * left content area and a right strip of up to three action buttons. The list type given at
 * construction decides which buttons are visible, what icon, label and color they show, and which
 * action code a tap reports to the IOnItemRightClickListener along with the row's user id. Tapping
 * either mail view sends an email to the row's address through AppDict, and tapping the row opens
 * UserAdditionActivity for that user. A name filter replaces the displayed list with matching
 * users from the constructor's list and refreshes the rows.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.UserManagementUserBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.UserAdditionActivity;

import java.util.ArrayList;
import java.util.List;

public class ActiveUsersAdapter extends BaseAdapter implements Filterable {
    Context appContext;
    private int rightWidth;
    /**
     * Receives the right-strip button taps; when it is null those taps do nothing, though mail and
     * row taps still work.
     */
    private IOnItemRightClickListener mListener;
    /**
     * The list currently displayed; getCount and getView read it, and publishResults replaces it
     * after each filter pass.
     */
    List<UserManagementUserBean>listBean;
    LayoutInflater inflater;
    String loginUserId;
    /**
     * Chooses button visibility, labels and action codes; it is set only in the constructor, so
     * the per-inflation setup below stays valid for recycled rows.
     */
    int type;

    /**
     * Holds the constructor's list so that every filter pass searches all users, not just the
     * previous pass's matches.
     */
    List<UserManagementUserBean>listBeanForFilter;

    AppDict appDict;

    public interface IOnItemRightClickListener {
        void onRightClick(View v, String userId, int type, int item_type);
    }

    public ActiveUsersAdapter(Context appContext, int rightWidth,
                              List<UserManagementUserBean> listBean, IOnItemRightClickListener listener, int type, String loginUserId) {
        appDict=new AppDict(appContext);

        this.appContext = appContext;
        this.rightWidth = rightWidth;
        mListener = listener;
        this.listBean=listBean;
        listBeanForFilter=listBean;
        this.loginUserId=loginUserId;
        this.type=type;
    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Runs only for a freshly inflated row; recycled rows reuse the holder, layout params,
        // visibility and listeners set up here.
        if (convertView==null){

            inflater = (LayoutInflater) appContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=inflater.inflate(R.layout.users_active_list_item,parent,false);

            holder=new ViewHolder();
            holder.empName=convertView.findViewById(R.id.employee_name);
            holder.empType=convertView.findViewById(R.id.employee_role);
            holder.modifiedDate=convertView.findViewById(R.id.employee_modifiedTime);
            holder.empEmail=convertView.findViewById(R.id.employee_email);
            holder.mailImageBtn=convertView.findViewById(R.id.img_profile_mail);
            holder.ll_img_profile_mail=convertView.findViewById(R.id.ll_img_profile_mail);

            holder.leftView = convertView.findViewById(R.id.left_view);
            holder.rightView = convertView.findViewById(R.id.right_view);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            holder.leftView.setLayoutParams(lp1);

            // The right strip is fixed at rightWidth pixels while the left view fills the row.
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    rightWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            holder.rightView.setLayoutParams(lp2);

            holder.rightBtn1=convertView.findViewById(R.id.r_btn_1);
            holder.rightBtn2=convertView.findViewById(R.id.r_btn_2);
            holder.rightBtn3=convertView.findViewById(R.id.r_btn_3);

            // Type 1 shows all three buttons, types 2 and 4 only button 1, type 6 buttons 2 and 3,
            // and types 3 and 5 none; other values keep the layout's own visibility.
            switch (type){
                case 1:
                    holder.rightBtn1.setVisibility(View.VISIBLE);
                    holder.rightBtn2.setVisibility(View.VISIBLE);
                    holder.rightBtn3.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.rightBtn1.setVisibility(View.VISIBLE);
                    holder.rightBtn2.setVisibility(View.GONE);
                    holder.rightBtn3.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.rightBtn1.setVisibility(View.GONE);
                    holder.rightBtn2.setVisibility(View.GONE);
                    holder.rightBtn3.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.rightBtn1.setVisibility(View.VISIBLE);
                    holder.rightBtn2.setVisibility(View.GONE);
                    holder.rightBtn3.setVisibility(View.GONE);
                    break;
                case 5:
                    holder.rightBtn1.setVisibility(View.GONE);
                    holder.rightBtn2.setVisibility(View.GONE);
                    holder.rightBtn3.setVisibility(View.GONE);
                    break;
                case 6:
                    holder.rightBtn1.setVisibility(View.GONE);
                    holder.rightBtn2.setVisibility(View.VISIBLE);
                    holder.rightBtn3.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // These listeners are attached once per view and read the user id from the tapped
            // button's tag, which every bind resets, so a recycled row reports the user it
            // currently shows.
            holder.rightBtn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        String id=v.getTag().toString();
                        // Button 3 reports code 111 for both type 1 and type 6.
                        if(type==1||type==6)
                        mListener.onRightClick(v,id,type,111);
                    }
                }
            });

            holder.rightBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        String id=v.getTag().toString();
                        // Button 2 reports 112 in type 1 and 114 in type 6.
                        if(type==1)
                            mListener.onRightClick(v,id,type,112);
                        else if(type==6)
                            mListener.onRightClick(v,id,type,114);
                    }
                }
            });

            holder.mailImageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   appDict.sendEmail(v.getTag().toString());
                }
            });

            holder.ll_img_profile_mail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appDict.sendEmail(v.getTag().toString());
                }
            });

            holder.rightBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        String id=v.getTag().toString();
                        // Button 1 reports 116 in type 1, 113 in type 2 and 115 in type 4.
                        if(type==1)
                        mListener.onRightClick(v,id,type,116);
                        if(type==2)
                            mListener.onRightClick(v,id,type,113);
                        if(type==4)
                            mListener.onRightClick(v,id,type,115);
                    }
                }
            });



            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the row may be recycled, so take the position bound last
                    int boundPosition=((ViewHolder)v.getTag()).position;
                    Intent intent=new Intent(appContext, UserAdditionActivity.class);
                    // The index is applied to listBean as it stands at tap time, so after
                    // filtering it points into the filtered list, matching what the row displays.
                    intent.putExtra("id",listBean.get(boundPosition).empId);
                    intent.putExtra("type",true);
                    appContext.startActivity(intent);
                }
            });

            // The holder is stored as the row's tag both for reuse by later getView calls and for
            // the row click listener above.
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        // Updated on every bind, recycled or not, so the row click always sees the latest
        // position.
        holder.position=position;
        UserManagementUserBean userManagementUserBean=listBean.get(position);
        // Type 3 rows hide the role and show who removed the user and when instead of the creation
        // date.
        if(type==3){
            holder.empName.setText(userManagementUserBean.empName);
            holder.empEmail.setText(userManagementUserBean.empEmail);
            holder.empType.setVisibility(View.GONE);
            holder.modifiedDate.setText("Deleted By "+userManagementUserBean.deletedBy+" On "+userManagementUserBean.deletedOn);
        }else{
            holder.empName.setText(userManagementUserBean.empName);
            holder.empType.setText(userManagementUserBean.empType);
            holder.empEmail.setText(userManagementUserBean.empEmail);
            holder.modifiedDate.setText("Created On "+userManagementUserBean.empModifiedDate);
        }

        // The row of the logged-in user is marked "noSwipe"; other rows clear the description
        // because a recycled view may still carry it from that user's row.
        if(loginUserId.equals(userManagementUserBean.empId)){
            convertView.setContentDescription("noSwipe");
        }else{
            convertView.setContentDescription(null);
            switch (type){
                case 1:
                case 6:
                    // A mobile status of exactly "1" gives the green "Mobile On" look; any other
                    // value gives the grey "Mobile Off" look.
                    if(!userManagementUserBean.empMobileStatus.equals("1"))
                        setIconText(holder.rightBtn3,R.drawable.u_mobileoff_icon,"Mobile Off",0xFFC7C7C7);
                    else setIconText(holder.rightBtn3,R.drawable.u_mobileon_icon,"Mobile On",0xFF6FD64B);

                    // Type 1 offers Inactive and Delete next to the mobile toggle, while type 6
                    // puts Revoke on button 2 and leaves button 1 hidden.
                    if(type==1) {
                        setIconText(holder.rightBtn2, R.drawable.u_inactive_icon, "Inactive", 0xFF00A0ED);
                        setIconText(holder.rightBtn1, R.drawable.deleteicon, "Delete", 0xFFFC462D);
                    }else
                        setIconText(holder.rightBtn2,R.drawable.revoke_icon,"Revoke",0xFF6FD64B);
                    break;
                case 2:
                    setIconText(holder.rightBtn1,R.drawable.u_active_icon,"Active",0xFF6FD64B);
                    break;
                case 4:
                    setIconText(holder.rightBtn1,R.drawable.resend_verification_icon,"Resend Invite",0xFF6FD64B);
                    break;
                default:
                    break;
            }
        }

        // Tags are set on every bind, including the logged-in user's row, so the click handlers
        // always read this row's id and email.
        holder.rightBtn1.setTag(userManagementUserBean.empId);
        holder.rightBtn2.setTag(userManagementUserBean.empId);
        holder.rightBtn3.setTag(userManagementUserBean.empId);
        holder.mailImageBtn.setTag(userManagementUserBean.empEmail);
        holder.ll_img_profile_mail.setTag(userManagementUserBean.empEmail);

        return convertView;
    }
    /**
     * Recolors a button container and updates the text and image of its children: for a container
     * holding an ImageView and a TextView, setIconText(btn, R.drawable.deleteicon, "Delete",
     * 0xFFFC462D) paints it red, labels it "Delete" and swaps the icon. If several children match,
     * the last TextView and last ImageView found are the ones changed; missing children are simply
     * skipped.
     */
    private void setIconText(View view,int drawableId,String text,int bgColor){

        ViewGroup viewGroup=(ViewGroup)view;
        view.setBackgroundColor(bgColor);
        TextView t=null;
        ImageView icon=null;
        for (int i=0;i<viewGroup.getChildCount();i++){
            if(viewGroup.getChildAt(i)instanceof TextView){
                t=(TextView)viewGroup.getChildAt(i);
            }
            if(viewGroup.getChildAt(i)instanceof ImageView){
                icon=(ImageView)viewGroup.getChildAt(i);
            }
        }
        if(t!=null)
            t.setText(text);
        if(icon!=null){
            icon.setImageResource(drawableId);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter(){
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results=new FilterResults();
                ArrayList<UserManagementUserBean>filteredList=new ArrayList<>();
                // Both the query and each name are lowercased, so matching ignores case: query
                // "An" becomes "an" and matches "Joanna". An empty query matches every user, since
                // every string contains the empty string.
                String charString = charSequence.toString().toLowerCase();
                for(int i=0;i<listBeanForFilter.size();i++){
                    if(listBeanForFilter.get(i).empName.toLowerCase().contains(charString.toString())){
                        filteredList.add(listBeanForFilter.get(i));
                    }
                }
                // Runs off the UI thread per Filter's contract, reading only listBeanForFilter and
                // building a new list, so the displayed list is not touched here.
                results.count = filteredList.size();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Called on the UI thread; only the displayed list is swapped, leaving
                // listBeanForFilter intact for the next query.
                listBean = (ArrayList<UserManagementUserBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches a row's child views and the position it was last bound to, kept in the row's tag.
     */
    static class ViewHolder{
        TextView empName;
        TextView empEmail;
        TextView empType;
        TextView mailImageBtn;
        TextView modifiedDate;
        LinearLayout ll_img_profile_mail;
        View leftView;
        View rightView;
        View rightBtn1;
        View rightBtn2;
        View rightBtn3;
        int position;

    }
}
