package com.garledor.app.talenthirecorp;

import android.support.v7.app.AppCompatActivity;

/**
 * Where the events calendar's add button leads; nothing in the app says what an event holds, and
 * the button is hidden.
 */
public class EditActivity extends AppCompatActivity {
}
