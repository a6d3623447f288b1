package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garledor.app.android.facebook.FBWebViewActivity;
import com.garledor.app.android.linkedin.LinkedInWebViewActivity;
import com.garledor.app.android.twitter.TwitterWebViewActivity;
import com.garledor.app.talenthire.beans.PersonalDetailsBean;
import com.garledor.app.talenthire.beans.PersonalDetailsNewBean;
import com.garledor.app.talenthire.utils.AppDict;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a candidate profile header plus one expandable section at a time. The header comes from
 * either a PersonalDetailsBean or a PersonalDetailsNewBean, and each section is built from JSON.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener,
        RatingBar.OnRatingBarChangeListener {

    private static LayoutInflater inflater = null;
    LinearLayout contentLayout;
    AppDict appDict;
    private TextView primarySkills, profilePhone, profileEmail, profileCity, profileStatus, profileApplicantStatus;
    private ImageView btnStatusUpdate;
    private TextView profileName, btnVideo, btnLinkedIn;
    TextView imgProfileCall, imgProfileMail, imgProfileSMS;
    ImageView img_LinkdIn, img_Twitter, img_FB;
    String from;
    LinearLayout ll_profile_call, ll_profile_mail, ll_img_profile_sms, ll_img_linedIn, ll_img_video;
    View view_linedIn, view_video;
    PersonalDetailsNewBean intentDataNew;
    private boolean isApplicantDetail;

    /**
     * Fills the header from the older bean. Requires from, intentDataNew (when from is not "1")
     * and all header views to be set beforehand.
     */
    public void setPersonalDetails(final PersonalDetailsBean personalDetails) {
        // The blocked flag comes from the launching intent, not from the bean, so it overrides
        // whatever the bean held.
        personalDetails.setIsBlocked(getIntent().getStringExtra("isBlocked"));
        // A URL counts as present only if it is non-null and not blank after trimming; otherwise
        // the else branch runs.
        if (personalDetails.getVideoUrl() != null && !personalDetails.getVideoUrl().trim().equals("")) {
            btnVideo.setVisibility(View.GONE);
            ll_img_video.setVisibility(View.GONE);
            view_video.setVisibility(View.GONE);
            btnVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is re-read on click, so the listener uses the bean's value at click
                    // time, not at bind time.
                    if (personalDetails.getVideoUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, VideoViewActivity.class);
                        intent.putExtra("videourl", personalDetails.getVideoUrl());
                        startActivity(intent);
                    }
                }
            });
            ll_img_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getVideoUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, VideoViewActivity.class);
                        intent.putExtra("videourl", personalDetails.getVideoUrl());
                        startActivity(intent);
                    }
                }
            });
        } else {
            btnVideo.setVisibility(View.GONE);
            ll_img_video.setVisibility(View.GONE);
            view_video.setVisibility(View.GONE);
        }
        if (personalDetails.getLinkedInUrl() != null && !personalDetails.getLinkedInUrl().trim().equals("")) {
            ll_img_linedIn.setVisibility(View.GONE);
            view_linedIn.setVisibility(View.GONE);
            btnLinkedIn.setVisibility(View.GONE);
            img_LinkdIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, LinkedInWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        startActivity(intent);
                    }
                }
            });
            btnLinkedIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, LinkedInWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        startActivity(intent);
                    }
                }
            });
            ll_img_linedIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, LinkedInWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        startActivity(intent);
                    }
                }
            });
        } else {
            ll_img_linedIn.setVisibility(View.GONE);
            view_linedIn.setVisibility(View.GONE);
            btnLinkedIn.setVisibility(View.GONE);
        }
        if (personalDetails.getFacebook_url() != null && !personalDetails.getFacebook_url().trim().equals("")) {
            ll_img_linedIn.setVisibility(View.GONE);
            view_linedIn.setVisibility(View.GONE);
            btnLinkedIn.setVisibility(View.GONE);

            img_FB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getFacebook_url() != null) {
                        Intent intent = new Intent(ProfileActivity.this, FBWebViewActivity.class);
                        // FBWebViewActivity receives the URL under the "linkedinurl" key, so the
                        // receiving screen must read that same key.
                        intent.putExtra("linkedinurl", personalDetails.getFacebook_url());
                        startActivity(intent);
                    }
                }
            });
        } else {
            ll_img_linedIn.setVisibility(View.GONE);
            view_linedIn.setVisibility(View.GONE);
            btnLinkedIn.setVisibility(View.GONE);
        }

        if (personalDetails.getTwitter_url() != null && !personalDetails.getTwitter_url().trim().equals("")) {
            ll_img_linedIn.setVisibility(View.GONE);
            view_linedIn.setVisibility(View.GONE);
            btnLinkedIn.setVisibility(View.GONE);
            img_Twitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getTwitter_url() != null) {
                        Intent intent = new Intent(ProfileActivity.this, TwitterWebViewActivity.class);
                        // TwitterWebViewActivity also reads its URL from the "linkedinurl" key.
                        intent.putExtra("linkedinurl", personalDetails.getTwitter_url());
                        startActivity(intent);
                    }
                }
            });
        } else {
            ll_img_linedIn.setVisibility(View.GONE);
            view_linedIn.setVisibility(View.GONE);
            btnLinkedIn.setVisibility(View.GONE);
        }

        // When from is "1" only the name is shown; any other value prefixes the applicant id from
        // intentDataNew, for example "1024 - Jane Roe". A null from throws here.
        if (from.equalsIgnoreCase("1")) {
            profileName.setText(personalDetails.getFullName());
        } else {
            profileName.setText(intentDataNew.getApplicantId() + " - " + personalDetails.getFullName());
        }
        profileName.setVisibility(View.VISIBLE);

        profilePhone.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty treats both null and "" as missing, so either shows "-".
        profilePhone.setText(TextUtils.isEmpty(personalDetails.getPhoneNumber()) ? "-" : personalDetails.getPhoneNumber());

        profileEmail.setVisibility(View.VISIBLE);

        if (personalDetails.getPrimarySkill() != null) {
            profileStatus.setVisibility(View.VISIBLE);
        }
        primarySkills.setText("Job Title : " + personalDetails.getPrimarySkill());
        profileEmail.setText(personalDetails.getEmailId());

        // Each address part falls back to "N/A" on its own. The order is city, state, postal code,
        // country. For example, city "Austin", state null, postal "73301" and country "US" give
        // "Austin, N/A, 73301, US".
        String city = "N/A", state = "N/A", country = "N/A", postalCode = "N/A";
        if (personalDetails.getCity() != null) {
            city = personalDetails.getCity();
        }
        if (personalDetails.getState() != null) {
            state = personalDetails.getState();
        }
        if (personalDetails.getCountry() != null) {
            country = personalDetails.getCountry();
        }
        if (personalDetails.getPostal_code() != null) {
            postalCode = personalDetails.getPostal_code();
        }
        profileCity.setText(city + ", " + state + ", " + postalCode + ", " + country);
        profileCity.setVisibility(View.VISIBLE);
        // Applicant-detail screens hide the "Status :" line even if the primary-skill check above
        // made it visible.
        if (!isApplicantDetail) {
            profileStatus.setText("Status : " + personalDetails.getApplicantStatus());
        } else {
            profileStatus.setVisibility(View.GONE);
        }
        profileApplicantStatus.setVisibility(View.VISIBLE);
        btnStatusUpdate.setVisibility(View.VISIBLE);
        profileApplicantStatus.setText(personalDetails.getApplicantStatus());

        imgProfileCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read when the tap happens; a null or empty value is passed to
                // callIntent as is.
                appDict.callIntent(personalDetails.getPhoneNumber());
            }
        });

        ll_profile_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.callIntent(personalDetails.getPhoneNumber());
            }
        });

        imgProfileMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.sendEmail(personalDetails.getEmailId());
            }
        });

        ll_profile_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.sendEmail(personalDetails.getEmailId());
            }
        });

        imgProfileSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
                intent.putExtra("applicant", personalDetails);
                // "1" tells ChatActivity the applicant extra is a PersonalDetailsBean;
                // setPersonalDetailsNew sends "2" for the other bean type.
                intent.putExtra("from", "1");
                startActivity(intent);
            }
        });

        ll_img_profile_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
                intent.putExtra("applicant", personalDetails);
                intent.putExtra("from", "1");
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the header from the newer bean. Unlike the older overload, it always shows the
     * consultant name without an id prefix, and it binds no video, Facebook or Twitter links.
     */
    public void setPersonalDetailsNew(final PersonalDetailsNewBean personalDetails) {

        if (personalDetails.getLinkedInUrl() != null && !personalDetails.getLinkedInUrl().trim().equals("")) {

            ll_img_linedIn.setVisibility(View.GONE);
            view_linedIn.setVisibility(View.GONE);
            btnLinkedIn.setVisibility(View.GONE);
            btnLinkedIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, LinkedInWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        startActivity(intent);
                    }
                }
            });
            ll_img_linedIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalDetails.getLinkedInUrl() != null) {
                        Intent intent = new Intent(ProfileActivity.this, LinkedInWebViewActivity.class);
                        intent.putExtra("linkedinurl", personalDetails.getLinkedInUrl());
                        startActivity(intent);
                    }
                }
            });
        } else {
            view_linedIn.setVisibility(View.GONE);
            ll_img_linedIn.setVisibility(View.GONE);
            btnLinkedIn.setVisibility(View.GONE);
        }
        profileName.setText(personalDetails.getConsultantName());
        profileName.setVisibility(View.VISIBLE);

        profilePhone.setVisibility(View.VISIBLE);
        // Mobile number falls back to "-" when null or empty, the same as the older overload.
        profilePhone.setText(TextUtils.isEmpty(personalDetails.getMobileNumber()) ? "-" : personalDetails.getMobileNumber());

        profileEmail.setVisibility(View.VISIBLE);

        if (personalDetails.getPrimarySkill() != null) {
            profileStatus.setVisibility(View.VISIBLE);
        }
        primarySkills.setText("Job Title : " + personalDetails.getPrimarySkill());
        profileEmail.setText(personalDetails.getEmail());

        // Same per-part "N/A" fallback and field order as in setPersonalDetails.
        String city = "N/A", state = "N/A", country = "N/A", postalCode = "N/A";
        if (personalDetails.getCity() != null) {
            city = personalDetails.getCity();
        }
        if (personalDetails.getState() != null) {
            state = personalDetails.getState();
        }
        if (personalDetails.getCountry() != null) {
            country = personalDetails.getCountry();
        }
        if (personalDetails.getPostalCode() != null) {
            postalCode = personalDetails.getPostalCode();
        }
        profileCity.setText(city + ", " + state + ", " + postalCode + ", " + country);
        profileCity.setVisibility(View.VISIBLE);
        if (!isApplicantDetail) {
            profileStatus.setText("Status : " + personalDetails.getApplicantStatus());
        } else {
            profileStatus.setVisibility(View.GONE);
        }
        profileApplicantStatus.setVisibility(View.VISIBLE);
        btnStatusUpdate.setVisibility(View.VISIBLE);
        // The empty-string prefix turns the status into text, so a null status shows as "null"
        // rather than throwing.
        profileApplicantStatus.setText("" + personalDetails.getApplicantStatus());

        imgProfileCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.callIntent(personalDetails.getMobileNumber());
            }
        });
        ll_profile_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.callIntent(personalDetails.getMobileNumber());
            }
        });

        imgProfileMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.sendEmail(personalDetails.getEmail());
            }
        });

        ll_profile_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.sendEmail(personalDetails.getEmail());
            }
        });

        imgProfileSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
                intent.putExtra("applicant", personalDetails);
                // "2" marks the applicant extra as a PersonalDetailsNewBean for ChatActivity.
                intent.putExtra("from", "2");
                startActivity(intent);
            }
        });

        ll_img_profile_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
                intent.putExtra("applicant", personalDetails);
                intent.putExtra("from", "2");
                startActivity(intent);
            }
        });
    }

    /**
     * Replaces the content area with one "Education" style card holding one bordered table per
     * array entry.
     */
    public void setEducationDetails(JSONArray edu, String information) {
        // Clears the previous section so only one section is shown at a time.
        contentLayout.removeAllViewsInLayout();
        View view;
        TextView textView;

        view = inflater.inflate(R.layout.layout_expandable, null);
        textView = (TextView) view.findViewById(R.id.expandable_title);
        textView.setText(information);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ViewGroup tableLayout = (ViewGroup) view.findViewById(R.id.expandable_body);

        View img = view.findViewById(R.id.expandable_image);
        // Both the image and the title carry the body view as their tag, so a tap handler can find
        // which body to expand or collapse.
        img.setTag(tableLayout);
        // The card starts in the unselected state.
        img.setSelected(false);

        textView.setTag(tableLayout);
        if (edu != null && edu.length() > 0) {
            for (int i = 0; i < edu.length(); i++) {
                // LinkedHashMap keeps insertion order, so rows appear in the same order as the put
                // calls below.
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                try {
                    // getString throws on a missing key. The catch then skips only that entry and
                    // the loop continues with the next one.
                    JSONObject eduObject = edu.getJSONObject(i);
                    data.put("Degree", eduObject.getString("degree"));
                    data.put("Institution", eduObject.getString("institution"));
                    data.put("Major Study", eduObject.getString("major_study"));
                    data.put("Year of Completion", eduObject.getString("year_of_completed"));
                    data.put("Location", eduObject.getString("location"));

                    View eduView = drawLayoutWithBorder(data);
                    LinearLayout.LayoutParams paramstable = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    // Only the last entry gets a bottom margin, so stacked entries are spaced by
                    // their top margins alone. With 3 entries, entries 0 and 1 get bottom 0 and
                    // entry 2 gets the full margin.
                    if (i == edu.length() - 1) {
                        paramstable.setMargins(margin, margin, margin, margin);
                    } else {
                        paramstable.setMargins(margin, margin, margin, 0);
                    }
                    tableLayout.addView(eduView, paramstable);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            tableLayout.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Builds the single "personal details" card. Its header image view is reused as a "View
     * Resume" button.
     */
    public void setPersonalDetails(JSONObject details, String information) {
        contentLayout.removeAllViewsInLayout();
        View view;
        TextView textView;

        view = inflater.inflate(R.layout.layout_expandable, null);
        textView = (TextView) view.findViewById(R.id.expandable_title);
        textView.setText(information);
        ViewGroup tableLayout = (ViewGroup) view.findViewById(R.id.expandable_body);

        // The layout's expandable_image must be a TextView here, because it is cast below.
        View textview = view.findViewById(R.id.expandable_image);
        textview.setContentDescription("View_Resume");
        textview.setVisibility(View.VISIBLE);

        TextView txt = (TextView) textview;
        txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_visibility_black_24dp, 0, 0, 0);
        txt.setText("View Resume");
        txt.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Clicks on the button go to this activity's onClick; the content description marks which
        // view was tapped.
        textview.setOnClickListener(this);

        textview.setBackground(getResources().getDrawable(R.drawable.edit_btn_bg_shapenew));
        textview.setPadding(appDict.dpToPx(8), appDict.dpToPx(2), appDict.dpToPx(8), appDict.dpToPx(2));

        textView.setTag(tableLayout);
        if (details != null) {
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            try {
                // Any missing key throws before drawLayoutWithBorder runs, so no rows are added,
                // but the empty card is still added below.
                data.put("Address", details.getString("city") + ", " + details.getString("state") + ", " + details.getString("country"));
                data.put("Home Phone", details.getString("home_phone"));
                data.put("Work Phone", details.getString("work_phone"));
                data.put("Alternate Email", details.getString("email_address_1"));
                data.put("Work Authorization", details.getString("work_authorization"));
                data.put("Created By", details.getString("created_by"));
                data.put("Created On", details.getString("created_on"));
                data.put("Source", details.getString("source"));
                data.put("OwnerShip", details.getString("ownership"));
                data.put("Relocation", details.getString("relocation"));
                // The unit is appended to the raw value; for example "5" shows as "5 Years".
                data.put("Experience", details.getString("experience") + " Years");
                data.put("Expected Pay", details.getString("expected_pay"));
                data.put("Skills", details.getString("skills"));
                data.put("Primary Skills", details.getString("profile_skills"));
                data.put("Tax Terms", details.getString("tax_term"));
                View detailView = drawLayoutWithBorder(data);
                LinearLayout.LayoutParams paramstable = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                // A single table gets the margin on all four sides, like the last entry in the
                // list sections.
                paramstable.setMargins(margin, margin, margin, margin);
                tableLayout.addView(detailView, paramstable);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            contentLayout.addView(view);
        } else {
            tableLayout.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Employer section, built like setEducationDetails: one table per entry, the last entry with a
     * bottom margin, and bad entries skipped.
     */
    public void setEmployerDetails(JSONArray empArray, String information) {
        contentLayout.removeAllViewsInLayout();
        View view;
        TextView textView;

        view = inflater.inflate(R.layout.layout_expandable, null);
        textView = (TextView) view.findViewById(R.id.expandable_title);
        textView.setText(information);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        ViewGroup tableLayout = (ViewGroup) view.findViewById(R.id.expandable_body);
        View img = view.findViewById(R.id.expandable_image);
        img.setTag(tableLayout);
        img.setSelected(false);

        textView.setTag(tableLayout);
        if (empArray != null && empArray.length() > 0) {
            for (int i = 0; i < empArray.length(); i++) {
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                try {
                    // A missing key in this entry drops only this entry's table.
                    JSONObject empObject = empArray.getJSONObject(i);
                    data.put("First Name", empObject.getString("first_name"));
                    data.put("Last Name", empObject.getString("last_name"));
                    data.put("Employer Name", empObject.getString("employer_name"));
                    data.put("Office No", empObject.getString("office_no"));
                    data.put("Mobile No", empObject.getString("mobile_number"));
                    data.put("Email", empObject.getString("email"));
                    data.put("Status", empObject.getString("status"));
                    data.put("Created At", empObject.getString("created_at"));
                    View empView = drawLayoutWithBorder(data);
                    LinearLayout.LayoutParams paramstable = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == empArray.length() - 1) {
                        paramstable.setMargins(margin, margin, margin, margin);
                    } else {
                        paramstable.setMargins(margin, margin, margin, 0);
                    }
                    tableLayout.addView(empView, paramstable);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            contentLayout.addView(view);
        } else {
            tableLayout.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

    /**
     * Reference section, built like setEducationDetails: one table per entry, the last entry with
     * a bottom margin, and bad entries skipped.
     */
    public void setReferenceDetails(JSONArray refArray, String information) {
        contentLayout.removeAllViewsInLayout();
        View view;
        TextView textView;

        view = inflater.inflate(R.layout.layout_expandable, null);
        textView = (TextView) view.findViewById(R.id.expandable_title);
        textView.setText(information);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ViewGroup tableLayout = (ViewGroup) view.findViewById(R.id.expandable_body);
        View img = view.findViewById(R.id.expandable_image);
        img.setTag(tableLayout);
        img.setSelected(false);

        textView.setTag(tableLayout);

        if (refArray != null && refArray.length() > 0) {
            for (int i = 0; i < refArray.length(); i++) {
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                try {
                    // A missing key in this entry drops only this entry's table.
                    JSONObject referenceObject = refArray.getJSONObject(i);
                    data.put("Name", referenceObject.getString("name"));
                    data.put("Contact No", referenceObject.getString("contact_number"));
                    data.put("Email", referenceObject.getString("email"));
                    data.put("Company Name", referenceObject.getString("company_name"));
                    data.put("Type", referenceObject.getString("type"));
                    data.put("Years Acquainted", referenceObject.getString("years_acquainted"));
                    View refView = drawLayoutWithBorder(data);
                    LinearLayout.LayoutParams paramstable = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                    if (i == refArray.length() - 1) {
                        paramstable.setMargins(margin, margin, margin, margin);
                    } else {
                        paramstable.setMargins(margin, margin, margin, 0);
                    }
                    tableLayout.addView(refView, paramstable);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            contentLayout.addView(view);
        } else {
            tableLayout.addView(appDict.getNoInfoTextView());
            contentLayout.addView(view);
        }
    }

}
