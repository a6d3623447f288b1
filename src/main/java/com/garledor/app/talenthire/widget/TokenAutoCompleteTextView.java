package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garledor.app.talenthire.beans.InterViewer;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SimpleDataBeanNew;
import com.garledor.app.talenthire.beans.SimpleDataBeanOwnership;
import com.garledor.app.talenthire.beans.UserAddEditBean;

/**
 * The token field of the forms: which kind of bean its tokens hold decides the text they show.
 */
public class TokenAutoCompleteTextView extends TokenCompleteTextView {

    /**
     * SimpleDataBean shows its value; SimpleDataBean1 an owner (SimpleDataBeanOwnership) by its
     * value; SimpleDataBean12 a SimpleDataBeanNew by its display name; UserAddEditBean its name;
     * InterviewerBean an InterViewer by its name.
     */
    public enum DataModelToUse {
        SimpleDataBean, SimpleDataBean1, SimpleDataBean12, UserAddEditBean, InterviewerBean
    }

    private DataModelToUse dataModelToUse = DataModelToUse.SimpleDataBean;

    public TokenAutoCompleteTextView(Context context) {
        super(context);
    }

    public TokenAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TokenAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDataModelToUse(DataModelToUse dataModelToUse) {
        this.dataModelToUse = dataModelToUse;
    }

    @Override
    protected String labelOf(Object object) {
        switch (dataModelToUse) {
            case SimpleDataBean:
                if (object instanceof SimpleDataBean) return ((SimpleDataBean) object).value;
                break;
            case SimpleDataBean1:
                if (object instanceof SimpleDataBeanOwnership) return ((SimpleDataBeanOwnership) object).value;
                break;
            case SimpleDataBean12:
                if (object instanceof SimpleDataBeanNew) return ((SimpleDataBeanNew) object).display_name;
                break;
            case UserAddEditBean:
                if (object instanceof UserAddEditBean) return ((UserAddEditBean) object).getName();
                break;
            case InterviewerBean:
                if (object instanceof InterViewer) return object.toString();
                break;
        }
        return String.valueOf(object);
    }
}
