/*
 * Shows one vendor's details and contacts. On creation it reads the vendor id and a contact_list
 * flag from the intent, wires the toolbar, drawers, popup menu and search box, and then sends a
 * detail request through VendorTask. When the details result arrives it becomes jsonObj,
 * setDetails fills the header, and onClick is called with the details or contacts drawer item, as
 * loadContacts selects. Drawer items either rebuild contentLayout with one expandable section
 * (setDataLayout, setActivityLog) or show a searchable swipe list of contacts (setContacts3), all
 * read from jsonObj. Contact and business edits start other screens for a result, and
 * onActivityResult and a successful delete both request the details again, so every section is
 * redrawn from a fresh jsonObj.
 */
package com.garledor.app.talenthirecorp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.CustomGridSidemenu;
import com.garledor.app.talenthire.adapters.VendorContactsAdapter;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.SidemenuItem;
import com.garledor.app.talenthire.beans.VendorContactBean;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.SwipeListView2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class VendorDetailsActivity extends BaseActivity implements View.OnClickListener {
	ImageView searchButton, cancelButton;
	ActionBarDrawerToggle actionBarDrawerToggle;
	/**
	 * Request code for the contact add and edit forms. A RESULT_OK with this code reloads the
	 * details and reopens the contacts view; a cancel does nothing.
	 */
	private static final int CONTACTS_LAYOUT = 3;
	/**
	 * Request code for the business edit screen. Both RESULT_OK and RESULT_CANCELED with this code
	 * reload the details and return to the business information view.
	 */
	private static final int BUSINESS_LAYOUT = 4;
	ImageView actionBarHomeBtn, actionBarMenuBtn;
	TextView expandable_title;
	TextView vendor_ownership;
	LinearLayout.LayoutParams m_w_lp;
	LinearLayout expandable_body;
	NavigationView navigationView;
	FrameLayout searchLayout;
	EditText searchText;
	private DrawerLayout mDrawerLayout;
	View contentScrollView;
	CustomizedDialog alertDialog;
	/**
	 * Set by setDetails from Vendor.website and passed as the "link" extra when the header's
	 * website text is tapped.
	 */
	String websitePath = "";
	String request;
	Gson gson;
	TextView addContacts, addNotes, clientWebsiteTV;
	ViewGroup contentLayout, notesLayout;
	TextView screenTitle;
	/**
	 * Full vendor detail response. It is null until the first details result, and each later
	 * details result replaces it. Every section builder and every contact action reads from it.
	 */
	JSONObject jsonObj;
	RelativeLayout rl_Title, btn_Dialog_cancel;
	TextView txt_DialogHeader, btn_Dialog_ok, txt_DialogComments;
	View empty;
	/**
	 * Rebuilt on each setContacts3 call. The search TextWatchers read this field when the text
	 * changes, so they filter the adapter built most recently.
	 */
	VendorContactsAdapter adapterContacts;
	SwipeRefreshLayout swipeRefreshLayout, swipeRefreshLayout2;
	LayoutInflater inflater;
	/**
	 * Chooses which drawer item the next details result opens: true for contacts, false for
	 * business information. It is set from the intent, from onActivityResult, and to true whenever
	 * a contact delete is prepared.
	 */
	boolean loadContacts;
	/**
	 * Shared request map, replaced each time a request is built. VendorTask receives the reference
	 * at construction.
	 */
	HashMap<String, String> parameters;
	String vendorId;
	private Toolbar mToolbar;
	/**
	 * Holds the task built most recently. The delete dialog's Yes button executes whatever this
	 * field holds at the moment it is tapped.
	 */
	VendorTask vendorTask;
	/**
	 * Rotation at a full drawer slide. Together with the time below it gives the angle and
	 * duration for a slide offset between 0 and 1.
	 */
	private final float MENU_BUTTON_ROTATE_ANGLE = 180f;
	private final float MENU_BUTTON_ANIM_TIME = 250;
	public String searchKeyword = "";
	/**
	 * Last drawer slide offset and rotation angle. The next slide animation starts from these
	 * values.
	 */
	float currentOffset = 0f;
	float currentDegree = 0f;
	TalentHireApplication talentHireApp;
	AppDict appDict;
	SwipeListView2 listView2, listview;
	/**
	 * Id of the drawer item last marked selected by setActiveSelectedView, so that item can be
	 * deselected on the next switch. It starts at 0.
	 */
	int mInActiveViewId;
	String contact_list;
	GridView simpleList;
	/**
	 * Items of the popup menu. The list is cleared and refilled each time the popup opens, and the
	 * grid click maps a position back into it.
	 */
	ArrayList<SidemenuItem> birdList = new ArrayList<>();
	ArrayList<VendorContactBean> vendorContactBeanArrayList1 = new ArrayList<VendorContactBean>();

	/**
	 * The launching intent must carry a contact_list extra, because equalsIgnoreCase is called on
	 * it directly. Only "1" (in any case) opens the contacts view after loading.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client_details);
		ButterKnife.bind(this);
		vendorId = getIntent().getStringExtra("id");
		contact_list = getIntent().getStringExtra("contact_list");
		if (contact_list.equalsIgnoreCase("1")) {
			loadContacts = true;
		}
		gson = new Gson();
		// gson is created before initiateScreen because the detail request started there later
		// leads to setContacts3, which parses contacts with gson.
		initiateScreen();
	}

	/**
	 * Closes the end drawer if it is open, then toggles the start drawer. With both open, a tap
	 * closes both.
	 */
	public void leftMenuClicked() {
		if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
			mDrawerLayout.closeDrawer(GravityCompat.END);
		}
		if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
			mDrawerLayout.closeDrawer(GravityCompat.START);
		} else {
			mDrawerLayout.openDrawer(GravityCompat.START);
		}
	}

	/**
	 * Looks up and wires every view the later handlers use, applies the vendor add access to the
	 * menu button, and ends by starting the detail request. The request comes last so that all
	 * fields exist before its result is handled.
	 */
	public void initiateScreen() {
		mToolbar = findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		actionBarHomeBtn = (ImageView) findViewById(R.id.btn_actionBack);
		actionBarHomeBtn.setOnClickListener(this);
		actionBarMenuBtn = (ImageView) findViewById(R.id.btn_actionMenu);
		actionBarMenuBtn.setVisibility(View.VISIBLE);
		addContacts = (TextView) findViewById(R.id.txt_popup_add_contact);
		addNotes = (TextView) findViewById(R.id.txt_popup_add_note);
		clientWebsiteTV = (TextView) findViewById(R.id.clientWebsite);
		expandable_title = (TextView) findViewById(R.id.expandable_title);
		vendor_ownership = (TextView) findViewById(R.id.vendor_ownership);
		expandable_body = (LinearLayout) findViewById(R.id.expandable_body);
		searchLayout = findViewById(R.id.searchLayout);
		searchText = findViewById(R.id.searchText);
		searchButton = findViewById(R.id.searchButton);
		cancelButton = findViewById(R.id.cancelButton);
		searchText.setHint(AppDict.setHtmlHint("Search here..."));
		vendor_ownership.setVisibility(View.VISIBLE);
		addNotes.setVisibility(View.GONE);
		empty = findViewById(R.id.empty);
		notesLayout = (ViewGroup) findViewById(R.id.notes_layout);
		listview = (SwipeListView2) findViewById(R.id.list_notes);
		listView2 = (SwipeListView2) findViewById(R.id.list_contacts);
		swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout_notes);
		swipeRefreshLayout2 = findViewById(R.id.swipe_refresh_layout_notes1);
		contentScrollView = findViewById(R.id.contentScrollView);
		mDrawerLayout = findViewById(R.id.drawer_layout);
		// The right drawer is locked closed, so it cannot be swiped open.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
		navigationView = (NavigationView) findViewById(R.id.navigation_view);

		mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

			@Override
			public void onDrawerStateChanged(int newState) {
			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				// For drawers other than navigation_view the target angle is slideOffset times 180
				// and the duration is 250 ms times the change in offset. For example, a slide from
				// 0.2 to 0.5 gives 90 degrees over 75 ms. Both values are kept as the start of the
				// next step.
				if (drawerView.getId() != R.id.navigation_view) {
					Animation anim;
					float to_degree = slideOffset * MENU_BUTTON_ROTATE_ANGLE;
					anim = new RotateAnimation(currentDegree, to_degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					anim.setDuration((long) (MENU_BUTTON_ANIM_TIME * Math.abs(currentOffset - slideOffset)));
					anim.setInterpolator(new LinearInterpolator());
					anim.setFillAfter(true);
					currentOffset = slideOffset;
					currentDegree = to_degree;
				}
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				// Opening the right-hand drawer closes the left one, so the two never stay open
				// together.
				if (drawerView.getId() == R.id.navigation_view_right) {
					if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
						mDrawerLayout.closeDrawer(Gravity.LEFT);
					}
				}
			}

			@Override
			public void onDrawerClosed(View drawerView) {
			}
		});


		LayoutInflater inflater = LayoutInflater.from(this);
		// The vendor menu layout is inflated and added to the navigation view as its content.
		View header = inflater.inflate(R.layout.menu_vendor_detail, null, false);
		navigationView.addView(header);

		actionBarMenuBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The icon is chosen from the pressed state at click time. The popup's dismiss
				// listener restores the add icon.
				if (actionBarMenuBtn.isPressed()) {
					actionBarMenuBtn.setImageResource(R.drawable.ic_close);
				} else {
					actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
				}
				showRightMenu(VendorDetailsActivity.this, v);
			}
		});
		clientWebsiteTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the vendor website in WebViewActivity. If the vendor name cannot be read,
				// the title extra is left out but the page still opens.
				Intent browserIntent = new Intent(VendorDetailsActivity.this, WebViewActivity.class);
				browserIntent.putExtra("link", websitePath);
				try {
					browserIntent.putExtra("title", jsonObj.getJSONObject("Vendor").getString("name") + "'s WEBSITE");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				startActivity(browserIntent);
			}
		});
		appDict = new AppDict(this);
		talentHireApp = (TalentHireApplication) this.getApplication();
		contentLayout = (ViewGroup) findViewById(R.id.contentLayout);
		this.inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_w_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		screenTitle = (TextView) findViewById(R.id.txt_Title_app);
		screenTitle.setText("Vendor Details");


		// The add menu button is shown only when the vendor add access is anything other than "0".
		if (!talentHireApp.getLoginData().getVendorAccess().getAddAccess().equals("0")) {
			actionBarMenuBtn.setVisibility(View.VISIBLE);
		} else {
			actionBarMenuBtn.setVisibility(View.GONE);
		}

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Clearing the text fires the search TextWatchers, which filter with an empty
					// string and show the cancel button. The button is hidden again only after
					// that, so this order keeps it hidden. The contact list is then rebuilt from
					// jsonObj, and a missing or bad VendorContactDetail array shows the empty view
					// instead.
					searchText.setText("");
					searchText.onEditorAction(EditorInfo.IME_ACTION_DONE);
					cancelButton.setVisibility(View.GONE);
					setContacts3(jsonObj.getJSONArray("VendorContactDetail"));
				} catch (Exception e) {
					e.printStackTrace();
					swipeRefreshLayout2.setVisibility(View.GONE);
					empty.setVisibility(View.VISIBLE);
				}

			}
		});

		loadApplicantData();
	}

	/**
	 * Shows a full-width popup anchored below the menu button, holding a grid with one entry for
	 * adding a contact. It is focusable and closes on an outside touch. Choosing the entry
	 * dismisses it and opens the contact form for a new contact.
	 */
	private void showRightMenu(VendorDetailsActivity jobDescriptionMultiFormatViewActivity, View v) {
		PopupWindow popup = new PopupWindow(this);
		View layout = getLayoutInflater().inflate(R.layout.activity_sidemenu, null);
		popup.setContentView(layout);
		// Set content width and height
		popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

		// Closes the popup window when touch outside of it - when looses
		// focus
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		// A background drawable is set because on older Android versions a PopupWindow without one
		// does not close on an outside touch.
		Drawable dr = new BitmapDrawable();
		popup.setBackgroundDrawable(dr);

		// Show anchored to button
		popup.showAsDropDown(v);

		simpleList = (GridView) layout.findViewById(R.id.simpleGridView);
		// The list is cleared before filling so that opening the popup again does not repeat the
		// entry.
		birdList.clear();

		try {
			birdList.add(new SidemenuItem(getResources().getString(R.string.label_update_contact), R.drawable.p_add_contact_icon));
		} catch (Exception e) {
			e.printStackTrace();
		}

		CustomGridSidemenu customAdapter = new CustomGridSidemenu(this, R.layout.item_sidemenu, birdList);
		simpleList.setAdapter(customAdapter);
		simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
				// The tapped item's label is compared with the string resource to pick the action.
				// A new bean carries only the vendor and business unit ids, and from is "0".
				String name = birdList.get(i).getbirdName();
				popup.dismiss();
				if (name.equalsIgnoreCase(getResources().getString(R.string.label_update_contact))) {
					Intent intent = new Intent(VendorDetailsActivity.this, AddVendorContactFormActivity.class);
					VendorContactBean tag = new VendorContactBean();
					try {
						tag.vendorId = (jsonObj.getJSONObject("Vendor").getString("id"));
						tag.business_unit_id = (jsonObj.getJSONObject("Vendor").getString("business_unit_id"));
						tag.business_unit_name = (jsonObj.getJSONObject("Vendor").getString("business_unit_name"));
						intent.putExtra("client_name", jsonObj.getJSONObject("Vendor").getString("name"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					intent.putExtra("contact", tag);
					intent.putExtra("from", "0");
					startActivityForResult(intent, CONTACTS_LAYOUT);
				}
			}
		});

		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				actionBarMenuBtn.setImageResource(R.drawable.ic_add_white_24dp);
			}
		});
	}

	/**
	 * Deselects the view stored in mInActiveViewId, if one is found, selects the view with the
	 * given id and remembers that id. The current view must exist, since setSelected is called on
	 * it directly.
	 */
	public void setActiveSelectedView(int currentViewId) {
		View currentView = findViewById(currentViewId);
		View prevView = findViewById(mInActiveViewId);
		if (prevView != null) {
			prevView.setSelected(false);
		}
		currentView.setSelected(true);
		mInActiveViewId = currentViewId;
	}

	/**
	 * Single click handler for the back button, the drawer items, the section header button, link
	 * text views, contact edit and delete buttons, and section toggles. VendorTask also calls it
	 * directly with a drawer item view after each details load.
	 */
	@Override
	public void onClick(View view) {
		View tempSelectedContainer;
		switch (view.getId()) {
			case R.id.btn_actionBack:
				onBackPressed();
				break;
			case R.id.btn_actionHome:
				appDict.moveToHomeScreen();
				break;
			// Each drawer item closes the drawers, marks itself selected, shows contentLayout and
			// rebuilds it with the matching section.
			case R.id.itemDetails:
				mDrawerLayout.closeDrawers();
				setActiveSelectedView(view.getId());
				notesLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
				setDataLayout("Business Information");
				break;
			case R.id.itemActivityLog:
				mDrawerLayout.closeDrawers();
				setActiveSelectedView(view.getId());
				notesLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
				setActivityLog("Activities");
				break;
			case R.id.itemContacts:
				mDrawerLayout.closeDrawers();
				setActiveSelectedView(view.getId());
				// setDataLayout with an empty name clears contentLayout and matches no section
				// branch. contentLayout is then hidden so that the contact list in notesLayout
				// takes the screen.
				setDataLayout("");
				notesLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				contentScrollView.setVisibility(View.GONE);

				try {
					setContacts3(jsonObj.getJSONArray("VendorContactDetail"));
				} catch (Exception e) {
					e.printStackTrace();
					swipeRefreshLayout2.setVisibility(View.GONE);
					empty.setVisibility(View.VISIBLE);
				}
				break;

			case R.id.itemSubmissionForm:
				mDrawerLayout.closeDrawers();
				setActiveSelectedView(view.getId());
				notesLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
				setDataLayout("Vendor Submission Format");
				break;
			case R.id.itemDocuments:
				mDrawerLayout.closeDrawers();
				setActiveSelectedView(view.getId());
				notesLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
				setDataLayout("Documents");
				break;
			case R.id.expandable_image:
				// The content description set on the section header button decides the action.
				// "edit_business" sends the Vendor object as a JSON string to AddVendorActivity,
				// and the result comes back under BUSINESS_LAYOUT.
				if (view.getContentDescription() != null && view.getContentDescription().equals("add_contact")) {
					Intent intent = new Intent(this, AddVendorContactFormActivity.class);
					VendorContactBean tag = new VendorContactBean();
					try {
						tag.vendorId = (jsonObj.getJSONObject("Vendor").getString("id"));
						tag.business_unit_id = (jsonObj.getJSONObject("Vendor").getString("business_unit_id"));
						tag.business_unit_name = (jsonObj.getJSONObject("Vendor").getString("business_unit_name"));
						intent.putExtra("client_name", jsonObj.getJSONObject("Vendor").getString("name"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					intent.putExtra("contact", tag);
					intent.putExtra("from", "0");
					startActivityForResult(intent, CONTACTS_LAYOUT);
				} else if (view.getContentDescription() != null && view.getContentDescription().equals("edit_business")) {
					Intent intent = new Intent(this, AddVendorActivity.class);
					try {
						intent.putExtra("business_json", jsonObj.getJSONObject("Vendor").toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					startActivityForResult(intent, BUSINESS_LAYOUT);
				}
				break;
			case 0:
				// website and attachment links built in drawLayoutWithBorder carry id 0
				final String link = view.getTag().toString();
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("link", link);
				if (view.getContentDescription() != null) {
					if (view.getContentDescription().toString().equalsIgnoreCase("Document")) {
						if (link.toLowerCase().contains(".png") || link.toLowerCase().contains(".jpg") || link.toLowerCase().contains(".gif") || link.toLowerCase().contains("jpeg")) {
							intent.putExtra("isDoc", false);
						} else {
							intent.putExtra("isDoc", true);
						}
						intent.putExtra("title", "Document");
					}
				} else {
					try {
						intent.putExtra("title", jsonObj.getJSONObject("Vendor").getString("name") + "'s WEBSITE");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				startActivity(intent);
				break;
			case R.id.btn_edit:
				// The bean comes from the tag set by setContactsLayout. The vendor and business
				// unit ids are written into that same object before it is sent to the form.
				Intent editIntent = new Intent(this, AddVendorContactFormActivity.class);
				VendorContactBean editTag = (VendorContactBean) view.getTag();
				try {
					editTag.vendorId = (jsonObj.getJSONObject("Vendor").getString("id"));
					editTag.business_unit_id = (jsonObj.getJSONObject("Vendor").getString("business_unit_id"));
					editTag.business_unit_name = (jsonObj.getJSONObject("Vendor").getString("business_unit_name"));
					editIntent.putExtra("client_name", jsonObj.getJSONObject("Vendor").getString("name"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				editIntent.putExtra("contact", editTag);
				editIntent.putExtra("from", "0");
				startActivityForResult(editIntent, CONTACTS_LAYOUT);
				break;
			case R.id.btn_delete:
				// Only prepares the delete request and sets loadContacts, so that the reload after
				// a successful delete opens the contacts view. The request runs when Yes is tapped
				// in showDeleteAlert.
				VendorContactBean deletetTag = (VendorContactBean) view.getTag();
				request = appDict.REMOVE_VENDOR_CONTACT;
				parameters = new HashMap<>();
				parameters.put("userid", talentHireApp.getUserId_2());
				parameters.put("company_id", talentHireApp.getCompanyId());
				parameters.put("vendor_contact_id", deletetTag.id);
				vendorTask = new VendorTask(VendorDetailsActivity.this, request, parameters, null);
				vendorTask.setType("delete");
				showDeleteAlert(deletetTag.fName + " " + deletetTag.lName);
				loadContacts = true;
				break;
			case R.id.txt_popup_add_contact:
				Intent addContactIntent = new Intent(this, AddVendorContactFormActivity.class);
				VendorContactBean addTag = new VendorContactBean();
				try {
					addTag.vendorId = (jsonObj.getJSONObject("Vendor").getString("id"));
					addTag.business_unit_id = (jsonObj.getJSONObject("Vendor").getString("business_unit_id"));
					addTag.business_unit_name = (jsonObj.getJSONObject("Vendor").getString("business_unit_name"));
					addContactIntent.putExtra("client_name", jsonObj.getJSONObject("Vendor").getString("name"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				addContactIntent.putExtra("contact", addTag);
				addContactIntent.putExtra("from", "0");
				startActivityForResult(addContactIntent, CONTACTS_LAYOUT);
				break;
			default:
				// Any other clickable view whose tag holds a section body toggles that body
				// between visible and gone, and its selected state follows.
				if (view.getTag() != null) {
					tempSelectedContainer = (View) view.getTag();
					if (tempSelectedContainer != null) {
						if (tempSelectedContainer.getVisibility() == View.VISIBLE) {
							view.setSelected(false);
							tempSelectedContainer.setVisibility(View.GONE);
						} else {
							view.setSelected(true);
							tempSelectedContainer.setVisibility(View.VISIBLE);
						}
					}
				}
				break;
		}
	}

	/**
	 * Builds an ordered map with each submission field name as the key and "-" as the value. For
	 * example, ["Name","Rate"] gives {Name=-, Rate=-}. Duplicate names keep one entry, and a
	 * missing array throws to the caller.
	 */
	private LinkedHashMap<String, String> getVendorSubmissionFormat()
			throws JSONException {
		JSONArray jsonArray = jsonObj.getJSONArray("VendorSubmissionFields");
		LinkedHashMap<String, String> submissionFormats = new LinkedHashMap<String, String>();
		for (int i = 0; i < jsonArray.length(); i++) {
			submissionFormats.put(jsonArray.getString(i), "-");
		}
		return submissionFormats;
	}

	/**
	 * Replaces contentLayout with one expandable section. Each VendorActivity entry becomes a card
	 * with its date as the title and one row per element of its "log" array, showing description
	 * and datetime. A missing or empty array shows the no-info text instead. A JSON error inside
	 * one entry drops only that card.
	 */
	public void setActivityLog(String title) {
		contentLayout.removeAllViewsInLayout();
		// This reassigns the inflater field, which drawLayoutWithBorder and setDataLayout also
		// use.
		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layoutView = inflater.inflate(R.layout.layout_expandable, null);
		TextView expandable_title = (TextView) layoutView.findViewById(R.id.expandable_title);
		expandable_title.setText(title);
		LinearLayout.LayoutParams layoutParamsWrap = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutView.setLayoutParams(layoutParamsWrap);

		LinearLayout expandable_body = (LinearLayout) layoutView.findViewById(R.id.expandable_body);
		if (jsonObj != null) {

			JSONArray logArray = null;
			try {
				logArray = jsonObj.getJSONArray("VendorActivity");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (logArray != null && logArray.length() != 0) {

				for (int i = 0; i < logArray.length(); i++) {
					View jobDetailActivityLayout = inflater.inflate(
							R.layout.job_detail_activity_layout, null);
					ViewGroup jobDetailLayoutWithBorder = (ViewGroup) jobDetailActivityLayout
							.findViewById(R.id.content_activity_log);

					TextView dateTV = (TextView) jobDetailActivityLayout
							.findViewById(R.id.activity_log_title);
					dateTV.setClickable(true);
					ImageView imageButton = (ImageView) jobDetailActivityLayout
							.findViewById(R.id.imageActivityLog);
					// The icon is made invisible rather than gone, so it still keeps its space in
					// the card.
					imageButton.setVisibility(View.INVISIBLE);
					try {
						dateTV.setText(logArray.getJSONObject(i).getString(
								"date"));
						ViewGroup tableLayout2 = new LinearLayout(this);
						tableLayout2
								.setLayoutParams(new LinearLayout.LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT));
						((LinearLayout) tableLayout2)
								.setOrientation(LinearLayout.VERTICAL);
						// counter restarts for every card and moves in step with j, so each card's
						// rows start white and then alternate. Three rows give white, light grey,
						// white.
						int counter = 0;
						for (int j = 0; j < logArray.getJSONObject(i)
								.getJSONArray("log").length(); j++, counter++) {
							View activityLogDetailLayout = inflater
									.inflate(
											R.layout.job_details_activity_log_details,
											null);
							// alternate row backgrounds
							if (counter % 2 == 0) {
								activityLogDetailLayout
										.setBackgroundColor(Color.WHITE);
							} else {
								activityLogDetailLayout
										.setBackgroundColor(0xFFFAFAFA);
							}
							activityLogDetailLayout
									.setLayoutParams(new RelativeLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT));
							TextView text_act_log_desc = (TextView) activityLogDetailLayout
									.findViewById(R.id.text_act_log_desc);
							TextView text_act_log_date = (TextView) activityLogDetailLayout
									.findViewById(R.id.text_act_log_date);
							text_act_log_desc
									.setText(logArray
											.getJSONObject(i)
											.getJSONArray("log")
											.getJSONObject(j)
											.getString("description"));

							text_act_log_date
									.setText(logArray.getJSONObject(i).getJSONArray("log").getJSONObject(j)
											.getString("datetime"));
							tableLayout2.addView(activityLogDetailLayout);
						}
						jobDetailLayoutWithBorder.addView(tableLayout2);

						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT);
						int margin = (int) getResources().getDimension(
								R.dimen.margin_normal);
						// Every card gets a top margin, and only the last one also gets a bottom
						// margin, so cards are separated by a single margin.
						if (i == logArray.length() - 1) {
							params.setMargins(margin, margin, margin, margin);
						} else {
							params.setMargins(margin, margin, margin, 0);
						}

						expandable_body.addView(jobDetailActivityLayout, params);

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

			} else {
				TextView noInfoTV = appDict.getNoInfoTextView();
				expandable_body.addView(noInfoTV);
			}
		} else {
			TextView noInfoTV = appDict.getNoInfoTextView();
			expandable_body.addView(noInfoTV);
		}
		contentLayout.addView(layoutView);
	}

	/**
	 * Shows a yes/no confirmation naming the contact. Yes executes the task currently in
	 * vendorTask and closes the dialog, so the caller must set vendorTask up before calling this.
	 * No only closes it.
	 */
	public void showDeleteAlert(String fullName) {
		final CustomizedDialog alertDialog = new CustomizedDialog(this, R.layout.popup_remove_job);
		final TextView txt_DialogComments = (TextView) alertDialog
				.findViewById(R.id.text);
		final TextView txt_DialogHeader = (TextView) alertDialog
				.findViewById(R.id.txt_DialogHeader);
		final TextView btn_Dialog_ok = (TextView) alertDialog
				.findViewById(R.id.btn_Dialog_ok);
		final TextView btn_Dialog_cancel = (TextView) alertDialog
				.findViewById(R.id.btn_cancel);
		txt_DialogHeader.setText("Delete Contact?");
		txt_DialogComments.setText("Do you want to delete " + fullName + "?");
		btn_Dialog_ok.setText("Yes");
		btn_Dialog_cancel.setText("No");
		btn_Dialog_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				vendorTask.execute();
				alertDialog.dismiss();
			}
		});
		btn_Dialog_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();

	}

	/**
	 * Builds one bordered card per contact inside layout. Each contact needs every key read below,
	 * otherwise the whole call throws. Edit and delete buttons carry their contact bean as a tag
	 * and are shown only when edit access is not "0". An empty array adds a "No Contacts" label
	 * instead.
	 */
	private void setContactsLayout(final ViewGroup layout, JSONArray jsonArray)
			throws JSONException {
		final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ArrayList<VendorContactBean> clientContactBeanArrayList = new ArrayList<VendorContactBean>();
		for (int i = 0; i < jsonArray.length(); i++) {
			VendorContactBean clientContactBean = new VendorContactBean();
			clientContactBean.contactNo = jsonArray.getJSONObject(i).getString("work_phone");
			clientContactBean.fName = jsonArray.getJSONObject(i).getString("first_name");
			clientContactBean.lName = jsonArray.getJSONObject(i).getString("last_name");
			clientContactBean.designation = jsonArray.getJSONObject(i).getString("designation");
			clientContactBean.ext = jsonArray.getJSONObject(i).getString("work_phone_ext");
			clientContactBean.mobile = jsonArray.getJSONObject(i).getString("mobile");
			clientContactBean.email = jsonArray.getJSONObject(i).getString("email");
			clientContactBean.id = jsonArray.getJSONObject(i).getString("id");
			clientContactBean.allowed_all_users = jsonArray.getJSONObject(i).getString("allowed_all_users");
			clientContactBean.primary_owner = jsonArray.getJSONObject(i).getString("primary_owner");
			clientContactBean.primary_owner_id = jsonArray.getJSONObject(i).getString("primary_owner_id");
			clientContactBean.owner = jsonArray.getJSONObject(i).getString("ownership");
			clientContactBeanArrayList.add(clientContactBean);
		}
		if (clientContactBeanArrayList.size() > 0) {
			for (int index = 0; index < clientContactBeanArrayList.size(); index++) {
				final LinkedHashMap<String, String> contacts = new LinkedHashMap<String, String>();
				try {
					contacts.put("First Name", clientContactBeanArrayList.get(index).fName);
					contacts.put("Last Name", clientContactBeanArrayList.get(index).lName);
					contacts.put("Designation", clientContactBeanArrayList.get(index).designation);
					StringBuilder workPhone = new StringBuilder();
					// The phone number and extension are joined only when the number is present.
					// For example, "5551234" and "12" give "5551234 - 12", and an empty number
					// gives "" even when an extension exists.
					if (clientContactBeanArrayList.get(index).contactNo != null && !clientContactBeanArrayList.get(index).contactNo.equalsIgnoreCase("")) {
						workPhone.append(clientContactBeanArrayList.get(index).contactNo);
						if (clientContactBeanArrayList.get(index).ext != null && !clientContactBeanArrayList.get(index).ext.equalsIgnoreCase("")) {
							workPhone.append(" - ");
							workPhone.append(clientContactBeanArrayList.get(index).ext);
						}
					}
					contacts.put("Work Phone", workPhone.toString());
					contacts.put("Mobile Number", clientContactBeanArrayList.get(index).mobile);
					contacts.put("Email ID", clientContactBeanArrayList.get(index).email);
				} catch (Exception e) {
					e.printStackTrace();
				}
				ViewGroup contactsLayout = (ViewGroup) inflater.inflate(
						R.layout.layout_with_edit_delete, null);
				// Only the first card gets explicit match-parent layout parameters. The others
				// take the parameters the parent gives them when added.
				if (index == 0) {
					contactsLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				}
				View editBtn = contactsLayout.findViewById(R.id.btn_edit);
				View deleteBtn = contactsLayout.findViewById(R.id.btn_delete);
				if (!talentHireApp.getLoginData().getVendorAccess().getEditAccess().equals("0")) {
					editBtn.setVisibility(View.VISIBLE);
					deleteBtn.setVisibility(View.VISIBLE);
				} else {
					editBtn.setVisibility(View.GONE);
					deleteBtn.setVisibility(View.GONE);
				}

				editBtn.setTag(clientContactBeanArrayList.get(index));
				deleteBtn.setTag(clientContactBeanArrayList.get(index));
				editBtn.setOnClickListener(this);
				deleteBtn.setOnClickListener(this);
				layout.addView(contactsLayout);

				// The rows go into the card's third child, so this depends on the child order in
				// layout_with_edit_delete.
				ViewGroup showLayoutWithBorder = (ViewGroup) contactsLayout
						.getChildAt(2);
				appDict.addRowsData(inflater, showLayoutWithBorder,
						contacts);
			}
		} else {
			layout.addView(appDict.getTextView("No Contacts"));
		}
	}

	/**
	 * Parses each contact object into a bean with Gson. A non-empty list shows the search bar and
	 * the swipe list and hides the notes list. An empty array hides notesLayout and shows the
	 * empty view. Each call adds another TextWatcher to searchText.
	 */
	private void setContacts3(JSONArray jsonArray)
			throws JSONException {
		ArrayList<VendorContactBean> clientContactBeanArrayList = new ArrayList<VendorContactBean>();
		for (int i = 0; i < jsonArray.length(); i++) {
			VendorContactBean clientContactBean = new VendorContactBean();
			JSONObject object = jsonArray.getJSONObject(i);
			String json = object.toString();
			clientContactBean = gson.fromJson(json, VendorContactBean.class);
			clientContactBeanArrayList.add(clientContactBean);
		}
		if (clientContactBeanArrayList.size() > 0) {
			expandable_title.setText("");
			expandable_body.setBackgroundResource(0);
			searchLayout.setVisibility(View.VISIBLE);
			if (rl_Title != null) {
				rl_Title.setVisibility(View.GONE);
			}
			notesLayout.setVisibility(View.VISIBLE);
			listView2.setBackgroundColor(Color.parseColor("#00000000"));
			swipeRefreshLayout2.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);
			listview.setVisibility(View.GONE);
			swipeRefreshLayout.setVisibility(View.GONE);
			vendorContactBeanArrayList1.clear();
			// The cleared list is then replaced, and the search filter works on this new list.
			vendorContactBeanArrayList1 = clientContactBeanArrayList;
			TextWatcher textWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
					cancelButton.setVisibility(View.GONE);
				}

				@Override
				public void onTextChanged(CharSequence s, int i, int i1, int i2) {
					cancelButton.setVisibility(View.VISIBLE);
					adapterContacts.getFilter().filter(s.toString());
				}

				@Override
				public void afterTextChanged(Editable s) {
					cancelButton.setVisibility(View.VISIBLE);
				}
			};

			searchText.addTextChangedListener(textWatcher);

			// The swipe action area is a third of the screen width. For example, 1080 pixels gives
			// 360.
			int screen_wd = getResources().getDisplayMetrics().widthPixels;
			listView2.setRightViewWidth((screen_wd / 3));
			adapterContacts = new VendorContactsAdapter(this, listView2.getRightViewWidth(), vendorContactBeanArrayList1, rightLayoutClickListenerContact, jsonObj);
			adapterContacts.IsTag(false);
			// Load-more and scroll listeners are cleared, because the full list is given to the
			// adapter at once.
			listView2.setOnLoadMoreListener(null);
			listView2.setOnScrollListener(null);
			listView2.setAdapter(adapterContacts);
			adapterContacts.notifyDataSetChanged();
			listView2.setClickable(true);
			listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					try {
						Intent intent = new Intent(VendorDetailsActivity.this, AddVendorContactFormActivity.class);
						// The row the adapter shows, which a search may have filtered.
						VendorContactBean tag = (VendorContactBean) parent.getItemAtPosition(position);
						try {
							tag.vendorId = (jsonObj.getJSONObject("Vendor").getString("id"));
							tag.business_unit_id = (jsonObj.getJSONObject("Vendor").getString("business_unit_id"));
							tag.business_unit_name = (jsonObj.getJSONObject("Vendor").getString("business_unit_name"));
							intent.putExtra("client_name", jsonObj.getJSONObject("Vendor").getString("name"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						intent.putExtra("contact", tag);
						// Row taps send from as "1", while the swipe edit action and the other
						// entry points send "0".
						intent.putExtra("from", "1");
						startActivityForResult(intent, CONTACTS_LAYOUT);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		} else {
			swipeRefreshLayout.setVisibility(View.GONE);
			notesLayout.setVisibility(View.GONE);
			empty.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Handles the swipe actions on a contact row. It first hides the revealed action area, which
	 * is the grandparent of the tapped icon. Option one opens the edit form for the contact at
	 * that position in the list the adapter passes. Option two prepares a delete of that contact,
	 * in the same way as the delete button in onClick.
	 */
	VendorContactsAdapter.IOnItemRightClickListener rightLayoutClickListenerContact = new VendorContactsAdapter.IOnItemRightClickListener() {
		@Override
		public void onRightClick(View v, int position, String id, String type, ArrayList<VendorContactBean> clientContactBeanArrayList) {
			listView2.hiddenRight((View) v.getParent().getParent());
			switch (v.getId()) {
				case R.id.img_option1:
					try {
						Intent intent = new Intent(VendorDetailsActivity.this, AddVendorContactFormActivity.class);
						VendorContactBean tag = clientContactBeanArrayList.get(position);
						try {
							tag.vendorId = (jsonObj.getJSONObject("Vendor").getString("id"));
							tag.business_unit_id = (jsonObj.getJSONObject("Vendor").getString("business_unit_id"));
							tag.business_unit_name = (jsonObj.getJSONObject("Vendor").getString("business_unit_name"));
							intent.putExtra("client_name", jsonObj.getJSONObject("Vendor").getString("name"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						intent.putExtra("contact", tag);
						intent.putExtra("from", "0");
						startActivityForResult(intent, CONTACTS_LAYOUT);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				case R.id.img_option2:
					try {
						VendorContactBean deletetTag = clientContactBeanArrayList.get(position);
						request = appDict.REMOVE_VENDOR_CONTACT;
						parameters = new HashMap<>();
						parameters.put("userid", talentHireApp.getUserId_2());
						parameters.put("company_id", talentHireApp.getCompanyId());
						parameters.put("vendor_contact_id", deletetTag.id);
						vendorTask = new VendorTask(VendorDetailsActivity.this, request, parameters, null);
						vendorTask.setType("delete");
						showDeleteAlert(deletetTag.fName + " " + deletetTag.lName);
						loadContacts = true;
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
			}
		}
	};

	/**
	 * Builds the vendor detail request and starts it as a "details" task. It replaces the shared
	 * request, parameters and vendorTask fields, and the result is handled in
	 * VendorTask.onPostExecute.
	 */
	public void loadApplicantData() {
		request = appDict.GET_VENDOR_DETAIL;
		parameters = new HashMap<String, String>();
		parameters.put("userid", talentHireApp.getUserId_2());
		parameters.put("company_id", talentHireApp.getCompanyId());
		parameters.put("vendor_id", vendorId);
		try {
			vendorTask = new VendorTask(VendorDetailsActivity.this, request,
					parameters, null);
			vendorTask.setType("details");
			vendorTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Contacts RESULT_OK reloads and opens contacts. Business RESULT_OK or RESULT_CANCELED reloads
	 * and opens business information. Any other combination leaves the screen unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == CONTACTS_LAYOUT) {
				loadApplicantData();
				loadContacts = true;
			}
			if (requestCode == BUSINESS_LAYOUT) {
				loadApplicantData();
				loadContacts = false;
			}
		} else if (resultCode == RESULT_CANCELED) {
			if (requestCode == BUSINESS_LAYOUT) {
				loadApplicantData();
				loadContacts = false;
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is stored and its "id" and "contact_list" extras are read, then the
		// vendor data is reloaded for the new vendor.
		setIntent(intent);
		vendorId = intent.getStringExtra("id");
		// A missing contact_list extra counts as not "1" here, because the literal is the receiver
		// of equalsIgnoreCase.
		loadContacts = "1".equalsIgnoreCase(intent.getStringExtra("contact_list"));
		loadApplicantData();
	}

	/**
	 * Serves both the detail request and the contact delete request. setType must be called before
	 * execute, since onPostExecute reads the type to decide how to handle the response.
	 */
	class VendorTask extends TalentHireTaskNew {
		private String taskType;

		public VendorTask(Context context, String url, HashMap<String, String> param, ArrayList<FileDetailsBean> fileDetailsBeanArrayList) {
			super(context, url, param, fileDetailsBeanArrayList);
		}

		public void setType(String type) {
			this.taskType = type;
		}

		/**
		 * For "details", the response replaces jsonObj, the header is refilled, and onClick is
		 * called with the chosen drawer item view to rebuild the content. For "delete", status "1"
		 * triggers a reload and anything else shows the server's msg. A response that is not a
		 * JSON object is only logged.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// Only the details result replaces jsonObj. The delete response is read on its
				// own, so the loaded vendor data stays in place.
				JSONObject response = new JSONObject(result);
				if (taskType.equals("details")) {
					jsonObj = response;
					setDetails();
					if (!loadContacts) {
						onClick(findViewById(R.id.itemDetails));
					} else {
						onClick(findViewById(R.id.itemContacts));
					}
				} else if (taskType.equals("delete")) {
					if (response.getString("status").equals("1")) {
						loadApplicantData();
					} else {
						appDict.showAlert(VendorDetailsActivity.this, "Remove Client Contact", response.getString("msg"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}


	/**
	 * Each document becomes one bordered block with its title and an "Attachment" entry joining
	 * attachment and original_attachment with a comma. For example, "cv.pdf" and "files/cv_1.pdf"
	 * become "cv.pdf,files/cv_1.pdf", which drawLayoutWithBorder splits back into the text and the
	 * link. An empty array shows "No Documents".
	 */
	public void setDocumentsLayout(final ViewGroup layout,
								   JSONArray jsonArray) throws JSONException {
		if (jsonArray.length() > 0) {
			for (int index = 0; index < jsonArray.length(); index++) {

				final LinkedHashMap<String, String> documentsHashMap = new LinkedHashMap<String, String>();
				JSONObject jsonObject = jsonArray.getJSONObject(index);
				documentsHashMap.put("Document Title", jsonObject.getString("document_title"));
				documentsHashMap.put("Attachment", jsonObject.getString("attachment") + "," + jsonObject.getString("original_attachment"));
				View documentLayoutWithBorder = drawLayoutWithBorder(documentsHashMap);
				layout.addView(documentLayoutWithBorder);
			}
		} else {
			TextView textView = appDict
					.getTextView("No Documents");
			layout.addView(textView);
		}
	}

	/**
	 * Builds the ordered label-to-value map for the business section. Every key read with
	 * getString must exist, otherwise the call throws and setDataLayout shows the no-info text.
	 */
	private LinkedHashMap<String, String> getBusinessHashMap()
			throws JSONException {

		JSONObject businessObject = jsonObj.getJSONObject("Vendor");
		LinkedHashMap<String, String> businessHashMap = new LinkedHashMap<String, String>();
		if (businessObject.has("business_unit_name")) {
			businessHashMap.put("Business Unit",
					businessObject.getString("business_unit_name"));
		}
		businessHashMap.put("Contact Number",
				businessObject.getString("contact_number"));
		businessHashMap.put("Address", businessObject.getString("address"));
		businessHashMap.put("Country", businessObject.getString("country"));
		businessHashMap.put("state", businessObject.getString("state"));
		businessHashMap.put("City", businessObject.getString("city"));
		businessHashMap.put("Zip Code", businessObject.getString("zipcode"));
		businessHashMap.put("Vendor Lead", businessObject.getString("vendor_lead"));
		businessHashMap.put("Designation", businessObject.getString("designation"));
		businessHashMap.put("Website", businessObject.getString("website"));
		businessHashMap.put("Fax", businessObject.getString("fax"));
		businessHashMap.put("Primary Owner", businessObject.getString("primary_owner"));
		// allowed_all_users 0 shows the ownership value, 1 shows a fixed "all users" text, and any
		// other number adds neither row.
		if (businessObject.getInt("allowed_all_users") == 0) {
			businessHashMap.put("Ownership", businessObject.getString("ownership"));
		} else if (businessObject.getInt("allowed_all_users") == 1) {
			businessHashMap.put("Ownership Info", "Access to all users");
		}
		// Every key of send_req is added under its own name. A key equal to an earlier label
		// replaces that value in its existing position.
		JSONObject vendorSubmissionObj = businessObject
				.getJSONObject("send_req");
		@SuppressWarnings("unchecked")
		Iterator<String> iterator = vendorSubmissionObj.keys();
		while (iterator.hasNext()) {
			String key = iterator.next();
			businessHashMap
					.put(key, vendorSubmissionObj.getString(key));
		}
		// This empty-valued entry is drawn by drawLayoutWithBorder as a blue subheading.
		businessHashMap.put("HR/ACCOUNT DETAILS", "");
		businessHashMap.put("Contact Person", businessObject.getJSONObject("HR_details").getString("contact_person"));
		businessHashMap.put("Phone Number", businessObject.getJSONObject("HR_details").getString("contact_person_number"));
		businessHashMap.put("Extension", businessObject.getJSONObject("HR_details").getString("contact_person_number_ext"));
		businessHashMap.put("Email", businessObject.getJSONObject("HR_details").getString("email"));
		businessHashMap.put("Payment Terms", businessObject.getJSONObject("HR_details").getString("payment_terms"));
		// "Designation" is already in the map, so this replaces the vendor designation with the HR
		// one but keeps the earlier position, because re-inserting a key does not change a
		// LinkedHashMap's order.
		businessHashMap.put("Designation", businessObject.getJSONObject("HR_details").getString("designation"));
		return businessHashMap;
	}

	/**
	 * Clears contentLayout and adds one expandable section titled layoutType. The body is chosen
	 * by a case-insensitive match on the name, and a name that matches nothing, such as "", leaves
	 * it empty. A JSON error adds the no-info text after anything already in the body, and a null
	 * jsonObj shows only that text.
	 */
	private void setDataLayout(String layoutType) {
		contentLayout.removeAllViewsInLayout();
		contentScrollView.setVisibility(View.VISIBLE);
		LinkedHashMap<String, String> showHashMap = null;
		// Uses the inflater field set in initiateScreen, which setActivityLog may also have
		// reassigned.
		View view = inflater.inflate(R.layout.layout_expandable, null);
		view.setLayoutParams(m_w_lp);
		TextView expandable_title = (TextView) view.findViewById(R.id.expandable_title);
		expandable_title.setText(layoutType);
		ViewGroup expandable_body = (ViewGroup) view.findViewById(R.id.expandable_body);
		final View expandable_view = view.findViewById(R.id.expandable_image);

		if (this.jsonObj != null) {
			try {
				if (layoutType.equalsIgnoreCase("Business Information")) {
					showHashMap = getBusinessHashMap();
					// Only the business section turns the header button into an edit button that
					// onClick handles. Without edit access it is made invisible rather than gone,
					// so the header layout stays the same.
					expandable_view.setContentDescription("edit_business");
					((TextView) expandable_view).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_icon_h, 0);
					((TextView) expandable_view).setText("");
					expandable_view.setBackground(getResources().getDrawable(R.drawable.edit_btn_bg_shapenew));
					expandable_view.setOnClickListener(this);
					View showLayoutWithBorder = drawLayoutWithBorder(showHashMap);
					expandable_body.addView(showLayoutWithBorder);
					if (!talentHireApp.getLoginData().getVendorAccess().getEditAccess().equals("0")) {
						expandable_view.setVisibility(View.VISIBLE);
					} else {
						expandable_view.setVisibility(View.INVISIBLE);
					}
				} else if (layoutType.equalsIgnoreCase("contacts")) {
					setContactsLayout(expandable_body, jsonObj.getJSONArray("VendorContactDetail"));
				} else if (layoutType.equalsIgnoreCase("vendor submission format")) {
					showHashMap = getVendorSubmissionFormat();
					View showLayoutWithBorder = drawLayoutWithBorder(showHashMap);
					expandable_body.addView(showLayoutWithBorder);
				} else if (layoutType.equalsIgnoreCase("documents")) {
					setDocumentsLayout(expandable_body, jsonObj.getJSONArray("VendorDocuments"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				TextView noInfoTV = appDict.getNoInfoTextView();
				expandable_body.addView(noInfoTV);
			}
		} else {
			TextView noInfoTV = appDict.getNoInfoTextView();
			expandable_body.addView(noInfoTV);
		}
		contentLayout.addView(view);
	}

	/**
	 * Turns the map into a vertical list of label and value rows, with a divider after every row
	 * except the last. For example, three entries give row, line, row, line, row. An empty or null
	 * map returns the no-info text view.
	 */
	final private View drawLayoutWithBorder(
			final LinkedHashMap<String, String> dataList) throws JSONException {
		View layout;
		if (dataList != null && dataList.size() > 0) {
			layout = new LinearLayout(this);
			layout.setLayoutParams(m_w_lp);
			((LinearLayout) layout).setOrientation(LinearLayout.VERTICAL);
			int index = 0;

			for (final String label : dataList.keySet()) {
				final View viewRow = inflater.inflate(
						R.layout.layout_job_application_row_item, null);
				viewRow.setLayoutParams(m_w_lp);
				TextView labelTV = (TextView) viewRow
						.findViewById(R.id.label_job_req_skills);
				TextView textTV = (TextView) viewRow
						.findViewById(R.id.text_job_req_skills);
				labelTV.setText(AppDict.uppercaseFirstLetters(label));
				// The match is case-sensitive. "Contact Number", "Phone Number" and "Mobile
				// Number" become tappable call links, while "Work Phone" does not. The row's tag
				// holds the label, and the listener looks the value up again through that tag.
				if (label.contains("Number")) {
					if (!TextUtils.isEmpty(dataList.get(label))) {
						textTV.setText(dataList.get(label));
						textTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
						textTV.setTextColor(getResources().getColor(R.color.hyperlink_color));
						viewRow.setTag(label);
						viewRow.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								appDict.callIntent(dataList.get(viewRow.getTag()));
							}
						});
					}
				}
				// Labels containing "Email" become links that send the value to appDict.sendEmail.
				// Empty values get no listener.
				if (label.contains("Email")) {
					if (!TextUtils.isEmpty(dataList.get(label))) {
						viewRow.setTag(label);
						textTV.setText(dataList.get(label));
						textTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
						textTV.setTextColor(getResources().getColor(R.color.hyperlink_color));
						viewRow.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								appDict.sendEmail(dataList.get(viewRow.getTag()));
							}
						});
					}
				}
				// A value that is null, blank or the literal text "null" shows "N/A". The
				// exception is the HR/ACCOUNT DETAILS label, which becomes a heading with an empty
				// value.
				if (dataList.get(label) != null && !dataList.get(label).trim().equals("") && !dataList.get(label).trim().equalsIgnoreCase("null")) {
					textTV.setText(dataList.get(label));
					if (label.equalsIgnoreCase("website")) {
						textTV.setTag(dataList.get(label));
						textTV.setPaintFlags(textTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
						textTV.setTextColor(getResources().getColor(R.color.hyperlink_color));
						// Setting the id to 0 routes the tap to the case 0 branch in onClick,
						// which reads the link from the tag.
						textTV.setId(0);
						textTV.setOnClickListener(this);
					} else if (label.equalsIgnoreCase("Attachment")) {
						// value holds "attachment,original_attachment"
						String[] attachmentI = dataList.get(label).split(",", 2);
						textTV.setText(attachmentI[0]);
						textTV.setContentDescription("Document");
						textTV.setTag(attachmentI[1]);
						textTV.setPaintFlags(textTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
						textTV.setTextColor(getResources().getColor(R.color.hyperlink_color));
						textTV.setId(0);
						textTV.setOnClickListener(this);
					}
				} else if (label.equalsIgnoreCase("HR/ACCOUNT DETAILS")) {
					labelTV.setTextColor(Color.parseColor("#4c60ff"));
					textTV.setText("");

				} else {
					textTV.setText("N/A");
				}
				// A label "HR DETAILS" is also drawn as a heading, in a darker blue and with no
				// value.
				if (label.equalsIgnoreCase("HR DETAILS")) {
					labelTV.setTextColor(0xFF0000BB);
					textTV.setText("");
				}
				((LinearLayout) layout).addView(viewRow);
				if (index != dataList.size() - 1) {
					final View view = new View(this);
					view.setBackgroundResource(R.drawable.details_h_line);
					((LinearLayout) layout).addView(view);
				}
				++index;

			}

		} else {
			layout = appDict.getNoInfoTextView();
		}
		return layout;
	}

	/**
	 * Fills the header from the Vendor object. The first failed read skips every later field in
	 * the block. The name is set outside the try, so it still shows if it was read before the
	 * failure. Location joins city, state and country, for example "Pune, MH, India".
	 */
	@SuppressLint("SetTextI18n")
	private void setDetails() {

		TextView clientNameTV = (TextView) findViewById(R.id.clientName);
		TextView clientAddressTV = (TextView) findViewById(R.id.clientAddress);
		TextView clientCouontryTV = (TextView) findViewById(R.id.clientCountry);
		// The status view is hidden on this screen.
		findViewById(R.id.clientStatus).setVisibility(View.GONE);
		String clientName = null;
		try {
			clientName = jsonObj.getJSONObject("Vendor").getString("name");
			clientAddressTV.setText(jsonObj.getJSONObject("Vendor").getString("address"));
			clientWebsiteTV.setText(jsonObj.getJSONObject("Vendor").getString("website"));
			vendor_ownership.setText(jsonObj.getJSONObject("Vendor").getString("ownership"));
			clientCouontryTV.setText(jsonObj.getJSONObject("Vendor").getString("city") + ", " + jsonObj
					.getJSONObject("Vendor").getString("state") + ", " + jsonObj.getJSONObject("Vendor").getString("country"));
			websitePath = jsonObj.getJSONObject("Vendor").getString("website");
		} catch (Exception e) {
			e.printStackTrace();
		}
		clientNameTV.setText(clientName);
	}

	/**
	 * Sends the keyword as the only query parameter and replaces the shared parameters map. Any
	 * exception raised while starting the call is only logged.
	 */
	private void loadContacts(String searchKey) {
		parameters = new HashMap<String, String>();
		parameters.put("keyword", searchKey);
		try {
			loadData(parameters);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Queries the API path apiKey + "/vendorcontacts/" + vendorId + "/" and rebuilds the contact
	 * list from the returned JSON array. The body is parsed before the success check. For an
	 * unsuccessful response Retrofit's body() is null, so that case lands in the catch and shows
	 * the error alert, as a body that is not an array does. A network failure shows the same
	 * alert.
	 */
	private void loadData(HashMap<String, String> parameters) {
		RetrofitRestClientNew.getRetrofitApi()
				.getContactSearch(talentHireApp.getApiKey() + "/vendorcontacts/" + vendorId + "/", parameters)
				.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> rawResponse) {
						try {

							JSONArray jsonArray = new JSONArray(rawResponse.body().string());
							ArrayList<VendorContactBean> vendorModelArrayList = new ArrayList<VendorContactBean>();
							if (rawResponse.isSuccessful()) {
								setContacts3(jsonArray);
							}
						} catch (Exception e) {
							e.printStackTrace();
							appDict.showAlert(VendorDetailsActivity.this, "Talent Hire", "Error while fetching data!");
						}
						// The base callback's onResponse runs after the response has been handled,
						// including when an error alert was shown.
						super.onResponse(call, rawResponse);
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						super.onFailure(call, t);
						appDict.showAlert(VendorDetailsActivity.this, "Talent Hire", "Error while fetching data!");
					}
				});
	}
}
