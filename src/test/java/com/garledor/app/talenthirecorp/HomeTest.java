/*
 * Tests the home screen after sign-in: the dashboard card pager and the counts it shows, the side
 * menu and module access, passcode setup, and the two home-screen chart widgets. Widgets are
 * created through Robolectric's app-widget shadow, and their drawn bitmap is read back through the
 * chart helper.
 */
package com.garledor.app.talenthirecorp;

import android.appwidget.AppWidgetManager;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.CardPagerAdapter;
import com.garledor.app.talenthire.beans.SidemenuItem;

import org.junit.Test;

import standin.StandInServer;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: the dashboard, the menu, the home-screen widgets. */
public class HomeTest extends AppTest {

    /**
     * Matches by the item's label read through getbirdName and clicks it by position with no view;
     * an unmatched label fails with an AssertionError naming it instead of silently doing nothing.
     */
    static void openMenuEntry(HomeActivity home, String label) {
        ListView menu = home.findViewById(R.id.homeMenuList);
        for (int i = 0; i < menu.getCount(); i++) {
            if (((SidemenuItem) menu.getAdapter().getItem(i)).getbirdName().equals(label)) {
                menu.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    @Test
    public void theDashboardCountsWhatTheServerHolds() {
        // One extra applicant is added before sign-in so the dashboard total has to reflect the
        // server's table.
        server.table("applicants").add(StandInServer.obj("id", "105", "company_id", "1", "source", "Glassdoor"));
        HomeActivity home = signIn();
        ViewPager cards = home.findViewById(R.id.viewPager);
        waitFor(() -> cards.getAdapter() != null);
        assertTrue(cards.getAdapter() instanceof CardPagerAdapter);
        assertEquals(4, cards.getAdapter().getCount());
        TextView total = cards.getChildAt(0).findViewById(R.id.count);
        assertEquals("4", total.getText().toString());
    }

    @Test
    public void anOrganisationWithNothingToCountShowsTheNoDataCardAndItSwipes() {
        // Removing applicant 104 leaves the second organisation with nothing to count, so its
        // dashboard has only the no-data card.
        server.table("applicants").remove(server.find("applicants", "id", "104"));
        MultiOrganizationActivity choice = signIn(MULTI_EMAIL, MultiOrganizationActivity.class);
        ((ViewGroup) choice.findViewById(R.id.multiItemLayout)).getChildAt(1).performClick();
        HomeActivity home = next(choice, HomeActivity.class);
        ViewPager cards = home.findViewById(R.id.viewPager);
        waitFor(() -> cards.getAdapter() != null);
        assertEquals(1, cards.getAdapter().getCount());
        // Asking for page 1 of a one-page adapter must leave the pager on page 0 once the looper
        // has run for a second.
        cards.setCurrentItem(1, true);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, cards.getCurrentItem());
        shown(home, home.getString(R.string.no_dashboard_data));
    }

    @Test
    public void aMenuEntryOpensItsScreen() {
        HomeActivity home = signIn();
        openMenuEntry(home, "Contact Us");
        next(home, ContactUsActivity.class);
    }

    @Test
    public void aModuleWithoutViewAccessIsRefused() {
        // This account signs in without view access to Clients, so the menu entry shows a dialog
        // and starts no screen.
        HomeActivity home = signIn("recruiter@talenthire.example", HomeActivity.class);
        openMenuEntry(home, "Clients");
        assertEquals("Access denied. Please contact Administrator", dialogMessage());
        assertTrue(shadowOf(home).getNextStartedActivity() == null);
    }

    @Test
    public void declinedPasscodeIsNotOfferedAgainAndAMismatchedConfirmationStoresNone() {
        HomeActivity home = signIn();
        // The second code does not match the first, so no passcode type may be stored.
        keyIn(home, "1234");
        keyIn(home, "4321");
        assertEquals(null, app().getWhichPasscodeType().getValue());
        click(home, R.id.userLoginBtn);
        assertEquals(View.GONE, home.findViewById(R.id.passcodeRootLayout).getVisibility());
        // A new sign-in must not offer the passcode again once it has been declined.
        assertEquals(View.GONE, signIn().findViewById(R.id.passcodeRootLayout).getVisibility());
    }

    @Test
    public void theLineChartWidgetDrawsTheDashboardOnEachUpdateAnew() {
        signIn();
        AppWidgetManager manager = AppWidgetManager.getInstance(app());
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int id = widgets.createWidget(MyWidgetProviderLineChart.class, R.layout.widget_layout_new);
        // chart returns null until the widget's image holds a bitmap, so this waits for the first
        // drawing.
        waitFor(() -> chart(widgets, id) != null);
        BitmapDrawable first = chart(widgets, id);
        assertTrue(first.getBitmap().getWidth() > 0);
        new MyWidgetProviderLineChart().onUpdate(app(), manager, new int[]{id});
        // The comparison is by reference: an update must set a new drawable object, not leave the
        // old one in place.
        waitFor(() -> chart(widgets, id) != first);
        assertEquals(8, MyWidgetProviderLineChart.values.size());
    }

    /** Drawn for real, as the default graphics mode draws nothing into a bitmap. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void thePlotWidgetDrawsTheNewApplicants() {
        signIn();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app()));
        int id = widgets.createWidget(MyWidgetProviderNew.class, R.layout.widget_layout_new);
        waitFor(() -> chart(widgets, id) != null);
        // The area under the series is filled in colour; the axes and labels are grey or small.
        android.graphics.Bitmap plot = chart(widgets, id).getBitmap();
        int coloured = 0;
        // Every pixel is visited; grey pixels have equal red and blue, so only pixels whose red
        // and blue differ are counted as colour.
        for (int x = 0; x < plot.getWidth(); x++) {
            for (int y = 0; y < plot.getHeight(); y++) {
                int c = plot.getPixel(x, y);
                coloured += android.graphics.Color.red(c) != android.graphics.Color.blue(c) ? 1 : 0;
            }
        }
        assertTrue(coloured > 5000);
    }

    /**
     * Returns null for a missing or non-bitmap drawable, which lets callers use it directly as a
     * wait condition.
     */
    private static BitmapDrawable chart(ShadowAppWidgetManager widgets, int id) {
        ImageView image = widgets.getViewFor(id).findViewById(R.id.imgView);
        return image.getDrawable() instanceof BitmapDrawable ? (BitmapDrawable) image.getDrawable() : null;
    }
}
