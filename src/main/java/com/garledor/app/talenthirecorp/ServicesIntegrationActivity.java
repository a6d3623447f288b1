/*
 * Shows the services integration screen with the shared toolbar and the filter button hidden, and
 * opens SmsDashboardActivity when the view sms_dashboard is tapped.
 */
package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class ServicesIntegrationActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_integration);
        // Binding must follow setContentView, because the click handler is attached to a view
        // looked up in the inflated layout.
        ButterKnife.bind(this);
        setToolbar();
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);
    }

    @OnClick(R.id.sms_dashboard)
    public void smsDashboard() {
        Intent i = new Intent(this, SmsDashboardActivity.class);
        startActivity(i);
    }
}
