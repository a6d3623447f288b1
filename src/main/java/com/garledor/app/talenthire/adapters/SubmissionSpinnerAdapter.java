/*
 * Adapts a list of beans for an Android spinner, putting a "Select" placeholder in front of the
 * real items. The DataModelToUse value given at construction chooses which bean class and which
 * text field are shown. getCount reports one more row than the list holds, and getItem builds the
 * placeholder for position 0 while shifting every other position n back to list element n - 1.
 * getCustomView serves both the closed spinner and its drop-down: in the drop-down the placeholder
 * is collapsed and isEnabled keeps it from being picked, while the closed spinner can still show
 * it as its starting text. setError and its touch listener show an inline error on the selected
 * view and clear it on the next touch.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SimpleDataBeanNew;
import com.garledor.app.talenthire.beans.SimpleDataBeanOwnership;
import com.garledor.app.talenthire.beans.SimpleDataBusinessUnitBean;
import com.garledor.app.talenthire.beans.SimplePeriodBean;
import com.garledor.app.talenthire.beans.SimpleReasonBean;
import com.garledor.app.talenthire.beans.UserAddEditBean;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;

import java.util.List;

/**
 * T must match the bean class named by dataModelToUse, because getItem and getCustomView cast to
 * that class without a check.
 */
public class SubmissionSpinnerAdapter<T> extends ArrayAdapter<T> {

    /**
     * Kept as a field, but every read in this class goes through super.getItem rather than through
     * this list.
     */
    List<T> dataObjectsList;



    /**
     * Chooses both the class the placeholder is built from and the field that supplies each row's
     * text; each branch in getItem and getCustomView handles one enum value.
     */
    private DataModelToUse dataModelToUse;



    public SubmissionSpinnerAdapter(Context context, int textViewResourceId,
                                    List<T> dataObjectsList,
                                    DataModelToUse dataModelToUse) {
        super(context, textViewResourceId, dataObjectsList);
        this.dataObjectsList = dataObjectsList;
        this.dataModelToUse = dataModelToUse;
    }

    /**
     * Shows an error on the spinner's selected view. The view must be a TextView whose parent has
     * already been measured, since its width comes from the parent's measured width minus its left
     * and right padding. For example, a 400 px parent with 16 px padding on each side gives the
     * text view 368 px.
     */
    public void setError(View view, CharSequence errorMsg)
    {
        TextView edt = (TextView)view;
        View initialView = (View)view.getParent();
        // size the text view to the parent's inner width so the error icon is visible

            edt.setLayoutParams(new ViewGroup.LayoutParams(initialView.getMeasuredWidth() - initialView.getPaddingLeft() - initialView.getPaddingRight(), ViewGroup.LayoutParams.MATCH_PARENT));
        edt.setError(errorMsg);
        edt.setOnTouchListener(editTextTouchListener);//clear the error when user touches text
    }

    /**
     * Returning false leaves the touch unconsumed, so it still reaches the view's normal handling
     * after the error is cleared.
     */
    public View.OnTouchListener editTextTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView edt = (TextView)v;
            edt.setError(null);
            return false;
        }
    };

    /**
     * convertView is ignored here and in getView, so getCustomView builds a fresh text view for
     * every row on every call.
     */
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, parent, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent, false);
    }

    /**
     * Adds one row for the placeholder. A list of 3 items gives a count of 4, with positions 1 to
     * 3 mapping to list indexes 0 to 2.
     */
    @Override
    public int getCount() {
        return super.getCount() + 1;
    }


    /**
     * Position 0 returns a new placeholder bean whose key or id is 0 and whose shown field holds
     * "Select". Any other position reads list element position - 1.
     */
    @Override
    public T getItem(int position) {

        if (position == 0) {
            switch (dataModelToUse) {
                case SimpleDataBean:
                    SimpleDataBean simpleDataBean = new SimpleDataBean();
                    simpleDataBean.key = "0";
                    simpleDataBean.value = "Select";
                    return (T) simpleDataBean;

                case SimpleDataBeanOwnership:
                    SimpleDataBeanOwnership simpleDataBeanOwnership = new SimpleDataBeanOwnership();
                    simpleDataBeanOwnership.key = "0";
                    simpleDataBeanOwnership.value = "Select";
                    return (T) simpleDataBeanOwnership;

                // SimpleDataBean1 and SimpleDataBean12 both build a SimpleDataBean; they differ
                // only in filling action_name or name, which is the field getCustomView shows for
                // each.
                case SimpleDataBean1:
                    SimpleDataBean simpleDataBean1 = new SimpleDataBean();
                    simpleDataBean1.id = Integer.parseInt("0");
                    simpleDataBean1.action_name = "Select";
                    return (T) simpleDataBean1;
                case SimpleDataBean12:
                    SimpleDataBean simpleDataBean12 = new SimpleDataBean();
                    simpleDataBean12.id = Integer.parseInt("0");
                    simpleDataBean12.name = "Select";
                    return (T) simpleDataBean12;
                case SimpleDataBeanNew:
                    SimpleDataBeanNew simpleDataBeanNew = new SimpleDataBeanNew();
                    simpleDataBeanNew.key = "0";
                    simpleDataBeanNew.value = "Select";
                    return (T) simpleDataBeanNew;
                case SimpleDataBeanNew1:
                    SimpleDataBusinessUnitBean simpleDataBeanNew1 = new SimpleDataBusinessUnitBean();
                    simpleDataBeanNew1.key = "0";
                    simpleDataBeanNew1.value = "Select";
                    return (T) simpleDataBeanNew1;
                case SimpleReasonBean:
                    SimpleReasonBean simpleReasonBean = new SimpleReasonBean();
                    simpleReasonBean.id = 0;
                    simpleReasonBean.val = "Select";
                    return (T) simpleReasonBean;
                case SimplePeriodBean:
                    SimplePeriodBean simplePeriodBean = new SimplePeriodBean();
                    simplePeriodBean.id = 0;
                    simplePeriodBean.name= "Select";
                    return (T) simplePeriodBean;
                case UserAddEditBean:
                    UserAddEditBean userAddEditBean = new UserAddEditBean();
                    userAddEditBean.id = "0";
                    userAddEditBean.name = "Select";
                    return (T) userAddEditBean;

                default:
                    break;
            }
        }
        return super.getItem(position - 1);
    }

    /**
     * In the drop-down, position 0 becomes a zero-height GONE view, so the placeholder takes no
     * space in the open list. Every other case, including position 0 in the closed spinner,
     * becomes a visible multi-line row whose text comes from the bean field chosen by
     * dataModelToUse.
     */
    public View getCustomView(int position, ViewGroup parent, boolean isDropDown) {
        TalentHireTextViewNormal textViewNormal;
        if (position == 0 && isDropDown) { // first one shouldn't show i.e. remove first one
            // sets height & not shown text values
            textViewNormal = new TalentHireTextViewNormal(getContext());
            textViewNormal.setHeight(0);
            textViewNormal.setVisibility(View.GONE);
            // Text is still set on the hidden row from the placeholder bean. Each branch wraps its
            // cast in a try block: if the bean does not match the chosen model, the stack trace is
            // printed and the row is left without text.
            if (dataModelToUse == DataModelToUse.SimpleDataBean) {
                try {
                    textViewNormal.setText(((SimpleDataBean) getItem(0)).value);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else if (dataModelToUse == DataModelToUse.SimpleDataBeanOwnership) {
                try {
                    textViewNormal.setText(((SimpleDataBeanOwnership) getItem(0)).value);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else if (dataModelToUse == DataModelToUse.SimpleDataBean1) {
                try {
                    textViewNormal.setText(((SimpleDataBean) getItem(0)).action_name);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else if (dataModelToUse == DataModelToUse.SimpleDataBean12) {
                try {
                    textViewNormal.setText(((SimpleDataBean) getItem(0)).name);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else if (dataModelToUse == DataModelToUse.SimpleDataBeanNew) {
                try {
                    textViewNormal.setText(((SimpleDataBeanNew) getItem(0)).value);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }   else if (dataModelToUse == DataModelToUse.SimpleDataBeanNew1) {
                try {
                    textViewNormal.setText(((SimpleDataBusinessUnitBean) getItem(0)).value);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }else if (dataModelToUse == DataModelToUse.SimpleReasonBean) {
                try {
                    textViewNormal.setText(((SimpleReasonBean) getItem(0)).val);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else if (dataModelToUse == DataModelToUse.SimplePeriodBean) {
                try {
                    textViewNormal.setText(((SimplePeriodBean) getItem(0)).name);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else if (dataModelToUse == DataModelToUse.UserAddEditBean) {
                try {
                    textViewNormal.setText(((UserAddEditBean) getItem(0)).name);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        } else { // for all others ( i.e 1,2,3 ... N for not 0 )
            textViewNormal = new TalentHireTextViewNormal(getContext());
            textViewNormal.setSingleLine(false);
            // The closed spinner's view is sized to the parent's inner width, as in setError, so
            // long text wraps inside it. Drop-down rows keep their default size and get 5 px of
            // padding on each side instead.
            if (!isDropDown) {
                textViewNormal.setLayoutParams(new ViewGroup.LayoutParams(parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                textViewNormal.setPadding(5, 5, 5, 5);
            }
            textViewNormal.setGravity(Gravity.CENTER_VERTICAL);

            // Uses the same field choice as the hidden branch but for the given position; at
            // position 0 this shows "Select" from the placeholder bean.
            if (dataModelToUse == DataModelToUse.SimpleDataBean) {
                try {
                    textViewNormal.setText(((SimpleDataBean) getItem(position)).value);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }  else if (dataModelToUse == DataModelToUse.SimpleDataBeanOwnership) {
                try {
                    textViewNormal.setText(((SimpleDataBeanOwnership) getItem(position)).value);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else if (dataModelToUse == DataModelToUse.SimpleDataBean1) {
                try {
                    textViewNormal.setText(((SimpleDataBean) getItem(position)).action_name);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else if (dataModelToUse == DataModelToUse.SimpleDataBean12) {
                try {
                    textViewNormal.setText(((SimpleDataBean) getItem(position)).name);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else if (dataModelToUse == DataModelToUse.SimpleDataBeanNew) {
                try {
                    textViewNormal.setText(((SimpleDataBeanNew) getItem(position)).value);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            } else if (dataModelToUse == DataModelToUse.SimpleDataBeanNew1) {
                try {
                    textViewNormal.setText(((SimpleDataBusinessUnitBean) getItem(position)).value);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            } else if (dataModelToUse == DataModelToUse.SimpleReasonBean) {
                try {
                    textViewNormal.setText(((SimpleReasonBean) getItem(position)).val);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else if (dataModelToUse == DataModelToUse.SimplePeriodBean) {
                try {
                    textViewNormal.setText(((SimplePeriodBean) getItem(position)).name);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else if (dataModelToUse == DataModelToUse.UserAddEditBean) {
                try {
                    textViewNormal.setText(((UserAddEditBean) getItem(position)).name);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
        // Turns off the parent's vertical scroll bar each time a row is built, for the drop-down
        // list and the closed spinner alike.
        parent.setVerticalScrollBarEnabled(false);
        return textViewNormal;

    }
    //setting false for position = 0, which is defined as title of the spinner
    @Override
    public boolean isEnabled(int position) {
        // Only the placeholder row is disabled, so it cannot be chosen from the drop-down.
        if (position == 0  )
        {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Each value pairs a bean class with the field shown. SimpleDataBean and
     * SimpleDataBeanOwnership show value, SimpleDataBean1 shows action_name, and SimpleDataBean12
     * shows name. SimpleDataBeanNew shows value, SimpleDataBeanNew1 uses
     * SimpleDataBusinessUnitBean.value, SimpleReasonBean shows val, and SimplePeriodBean and
     * UserAddEditBean show name.
     */
    public enum DataModelToUse {
        SimpleDataBean,SimpleDataBeanOwnership,SimpleDataBean1,SimpleDataBean12,SimpleDataBeanNew,SimpleDataBeanNew1, SimpleReasonBean,SimplePeriodBean,UserAddEditBean
    }
}
