package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start command (README): with the stand-in server running and the app's server setting
 * pointed at it, opens the launcher and prints what it shows, then signs in with the README's
 * account and prints the home screen. Run with: mvn -q test -Dtest=LaunchApp
 */
public class LaunchApp extends AppTest {

    @Test
    public void start() {
        System.out.println("stand-in server: " + server.url());
        LoginActivity login = launch(LoginActivity.class, new Intent());
        print(login);
        print(signIn(login, EMAIL, HomeActivity.class));
    }

    static void print(Activity screen) {
        // Lets the screen's first requests come back before it is printed.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getText() + "] (" + ((EditText) view).getHint() + ")");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
