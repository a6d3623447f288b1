package com.garledor.app.talenthirecorp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garledor.app.talenthire.widget.LoadMoreListView2;
import com.garledor.app.talenthire.widget.calendar.CalendarUtils;
import com.garledor.app.talenthire.widget.calendar.EventCalendarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/** The events calendar and e-boarding, from the home menu. */
public class CalendarAndEBoardingTest extends AppTest {

    @Test
    public void theCalendarShowsTheMonthTogglesAndTellsThePickedDay() {
        EventsCalendarActivity calendar = openFromHome("Events Calendar", EventsCalendarActivity.class);
        assertEquals(CalendarUtils.toMonthString(calendar, System.currentTimeMillis()),
                ((TextView) calendar.findViewById(R.id.toolbar_toggle)).getText().toString());
        EventCalendarView month = calendar.findViewById(R.id.calendar_view);
        click(calendar, R.id.toolbar_toggle_frame);
        assertEquals(View.GONE, month.getVisibility());
        click(calendar, R.id.toolbar_toggle_frame);
        assertEquals(View.VISIBLE, month.getVisibility());

        // The expected toast is built for day 1 of the current month, the same month the view
        // shows when it opens.
        TextView firstDay = findText(month, "1");
        firstDay.performClick();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        assertEquals(CalendarUtils.toDayString(calendar, first.getTimeInMillis()), ShadowToast.getTextOfLatestToast());
    }


    private EBoardingActivity openEBoarding() {
        EBoardingActivity screen = openFromHome("eBoarding", EBoardingActivity.class);
        ListView list = screen.findViewById(R.id.list_jobPosting);
        // Waits for the first page so every test starts from a loaded list.
        waitFor(() -> rows(list) > 0);
        return screen;
    }

    @Test
    public void eBoardingShowsEachTabsList() {
        EBoardingActivity screen = openEBoarding();
        ListView list = screen.findViewById(R.id.list_jobPosting);
        assertEquals("Pending", ((TextView) screen.findViewById(R.id.txt_Title_app)).getText().toString());
        assertEquals(2, rows(list));
        ViewGroup tabs = screen.findViewById(R.id.sideMenuLayout);
        // Child 2 of the side menu is the third tab, which holds one record.
        tabs.getChildAt(2).findViewById(R.id.itemMenu).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("Alex Morgan", ((TextView) list.getChildAt(0).findViewById(R.id.eBoarding_name)).getText().toString());
    }

    @Test
    public void theListLoadsMoreAtItsEndAndASearchStartsAgainFromPageOne() {
        // With the two seeded pending rows this makes 14, served as a page of 10 and then 4.
        for (int i = 0; i < 12; i++) {
            server.table("eboarding").add(StandInServer.obj("company_id", "1", "type", "pending",
                    "applicant_name", "Hire " + i, "selected_position", "Support Agent", "eboarding_on", "2027-02-01", "hr_manager", "Dana Reed"));
        }
        EBoardingActivity screen = openEBoarding();
        LoadMoreListView2 list = screen.findViewById(R.id.list_jobPosting);
        assertEquals(10, rows(list));
        // What the list hears when the user drags it to its end.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // First visible 5 plus 6 visible items reaches the total of 11, the end of the list, and
        // the next page is then fetched.
        list.onScroll(list, 5, 6, 11);
        waitFor(() -> rows(list) == 14);

        click(screen, R.id.btn_search);
        type(screen, R.id.searchText, "tom");
        click(screen, R.id.searchButton);
        waitFor(() -> rows(list) == 1);
        // The last request is the search, and it starts again at page 1.
        assertEquals("1", server.requests.get(server.requests.size() - 1).param("page_number"));

        // The next page of a search is of the same search.
        click(screen, R.id.btn_search);
        type(screen, R.id.searchText, "Hire");
        click(screen, R.id.searchButton);
        // Twelve rows match the keyword, so the first page shows 10 and the next adds the last 2.
        waitFor(() -> rows(list) == 10);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        list.onScroll(list, 5, 6, 11);
        waitFor(() -> "2".equals(sent("eboarding_list", "page_number")));
        settle();
        assertEquals("Hire", sent("eboarding_list", "keyword"));
        assertEquals(12, rows(list));

        click(screen, R.id.btn_search);
        type(screen, R.id.searchText, "nobody");
        click(screen, R.id.searchButton);
        // A search with no match shows this dialog instead of an empty list.
        assertEquals("No data found for this keyword", dialogMessage());
    }
}
