/*
 * Android screen that collects a new user's details, lets the signed-in user pick which downline
 * role to create and which package to attach, checks the form and posts it to the create-user
 * endpoint. onCreate builds the allowed roles from session flags into the shared Constant.ROLE
 * list and fills the role spinner. Choosing a role either takes a package id saved in the session
 * or fetches packages over the network. Both network requests report back through onStatus, which
 * refills the package spinner or resets the form. The fields role, select_value and id_2 are
 * written by the spinner listeners and read by onClick, so a submit only works after a selection.
 */
package com.weldator.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.model.PackageBean;
import com.weldator.model.RoleTypeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.CreateUserRequest;
import com.weldator.request.PackagesRequest;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateAccountActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
  public static final String TAG = CreateAccountActivity.class.getSimpleName();
  public Context CONTEXT;
  /**
   * Starts as "Vendor" but is overwritten by the role spinner listener: the matched bean's role
   * value, or "" for the placeholder. Submission is gated on select_value, not on this field.
   */
  public String role = "Vendor";
  public SessionManager session;
  public ArrayList<String> rolelist;
  public ArrayList<String> packagelist;
  /**
   * Placeholder text shown at position 0 of the role spinner and used as a sentinel:
   * validateUserType rejects any select_value still equal to it.
   */
  public String select_usertype = "Select User Type";
  /**
   * select_value starts equal to the placeholder, so a submit fails until a real role is picked;
   * id_2 is the package id sent as PACKAGEID and stays "" until a package is chosen or read from
   * the session.
   */
  public String select_value = "Select User Type", id_2 = "", select_packages = "Select Package";
  public RequestListener requestListener;
  public Spinner roletype, packages;
  /**
   * Holds the most recent progress dialog so onStatus can dismiss it when a request answers.
   */
  public PopupDialog dialog;
  public LinearLayout hide_view_role;
  /**
   * Row holding the package spinner; hidden when the package id comes from the session.
   */
  public LinearLayout hide_view;
  public EditText inputMobile, inputaadhaar, inputFirst, inputAddress, inputEmail, inputGST, inputpincode, inputpancard;
  public TextView errorinputMobile, errorinputaadhaar, errorinputFirst, errorinputAddress, errortext_field_district, errorinputEmail, errorinputGST, errorinputpancard, errorinputpincode;
  public EditText text_field_district;

  static {
    // Lets vector drawables be loaded from resources through AppCompat; being in a static block,
    // it runs once when the class loads, before any instance inflates its layout.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The keyboard starts hidden; requestFocus switches it to always visible once a validator
    // moves focus to a bad field.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    setContentView(R.layout.activity_createusers);
    // A separate SessionManager on the activity context is used only to apply display cutouts to
    // this window; the session field below uses the application context.
    SessionManager sessionManager = new SessionManager(this);
    sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
    CONTEXT = this;
    // The request classes receive this listener and call onStatus with their result.
    requestListener = this;
    session = new SessionManager(getApplicationContext());
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(getResources().getString(R.string.add_user));
    toolbar.setNavigationIcon(R.drawable.ic_arrow);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    inputMobile = findViewById(R.id.input_number);
    errorinputMobile = findViewById(R.id.errorinputMobile);
    inputFirst = findViewById(R.id.input_first);
    errorinputFirst = findViewById(R.id.errorinputFirst);
    inputEmail = findViewById(R.id.input_email);
    errorinputEmail = findViewById(R.id.errorinputEmail);
    inputGST = findViewById(R.id.input_gst);
    errorinputGST = findViewById(R.id.errorinputgst);
    inputpincode = findViewById(R.id.input_pincode);
    errorinputpincode = findViewById(R.id.errorinputpincode);
    inputAddress = findViewById(R.id.input_address);
    errorinputAddress = findViewById(R.id.errorinputAddress);
    text_field_district = findViewById(R.id.input_district);
    errortext_field_district = findViewById(R.id.error_district);
    inputpancard = findViewById(R.id.input_pancard);
    errorinputpancard = findViewById(R.id.errorinputpancard);
    inputaadhaar = findViewById(R.id.input_aadhaar);
    errorinputaadhaar = findViewById(R.id.errorinputaadhaar);
    // Each watcher remembers its own field, so afterTextChanged can tell which validator to run;
    // the district field has no watcher and is checked only on submit.
    inputMobile.addTextChangedListener(new CreateAccountActivity.MyTextWatcher(inputMobile));
    inputFirst.addTextChangedListener(new CreateAccountActivity.MyTextWatcher(inputFirst));
    inputEmail.addTextChangedListener(new CreateAccountActivity.MyTextWatcher(inputEmail));
    inputGST.addTextChangedListener(new CreateAccountActivity.MyTextWatcher(inputGST));
    inputpincode.addTextChangedListener(new CreateAccountActivity.MyTextWatcher(inputpincode));
    inputAddress.addTextChangedListener(new CreateAccountActivity.MyTextWatcher(inputAddress));
    inputpancard.addTextChangedListener(new MyTextWatcher(inputpancard));
    inputaadhaar.addTextChangedListener(new MyTextWatcher(inputaadhaar));
    hide_view_role = findViewById(R.id.hide_view_role);
    roletype = findViewById(R.id.role);
    hide_view = findViewById(R.id.hide_view);
    packages = findViewById(R.id.packages);
    // Roles are added in a fixed order (SDealer, MDealer, Dealer, Vendor), each only if its
    // session permission flag is set; the spinner shows them in this order after the placeholder.
    List<RoleTypeBean> rolename = new ArrayList<>();
    if (session.isAllowcreatesdealer()) {
      rolename.add(new RoleTypeBean("SDealer", AppConfig.SDEALER));
    }
    if (session.isAllowcreatemdealer()) {
      rolename.add(new RoleTypeBean("MDealer", AppConfig.MDEALER));
    }
    if (session.isAllowcreatedealer()) {
      rolename.add(new RoleTypeBean("Dealer", AppConfig.DEALER));
    }
    if (session.isAllowcreatevendor()) {
      rolename.add(new RoleTypeBean("Vendor", AppConfig.VENDOR));
    }
    // With no permission flag set, the role row is hidden and Constant.ROLE stays empty, so
    // loadUserType leaves the spinner without entries and validateUserType stops every submit.
    if (!(session.isAllowcreatesdealer() || session.isAllowcreatemdealer() || session.isAllowcreatedealer() || session.isAllowcreatevendor())) {
      hide_view_role.setVisibility(View.GONE);
      roletype.setVisibility(View.GONE);
    }
    // Constant.ROLE is static and shared; it is replaced on each onCreate and is what both the
    // role listener and loadUserType read.
    Constant.ROLE = rolename;
    loadUserType();
    roletype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        try {
          // The selection is matched by display text, so the names in Constant.ROLE must be unique
          // and must differ from the placeholder.
          select_value = roletype.getSelectedItem().toString();
          if (select_value.equals(select_usertype)) {
            role = "";
            return;
          }
          if (Constant.ROLE != null && Constant.ROLE.size() > 0) {
            // The loop has no break; if two beans had the same display name, the last one would
            // set role.
            for (int i = 0; i < Constant.ROLE.size(); i++) {
              if (Constant.ROLE.get(i).getRolename().equals(select_value)) {
                role = Constant.ROLE.get(i).getRole();
                // For the three named role values, a non-empty package id saved in the session
                // (and not the text "null") is used directly and the package row is hidden.
                // Otherwise the row is shown and packages are fetched. Example: a session dealer
                // package of "null" leads to addPackages and a later "PK" status.
                if (role.equals("MDealer")) {
                  if (!session.getDownlinemasterdistpackage().equals("null") && session.getDownlinemasterdistpackage().length() != 0) {
                    hide_view.setVisibility(View.GONE);
                    id_2 = session.getDownlinemasterdistpackage();
                  } else {
                    hide_view.setVisibility(View.VISIBLE);
                    addPackages();
                  }
                } else if (role.equals("Dealer")) {
                  if (!session.getDownlinedistributorpackage().equals("null") && session.getDownlinedistributorpackage().length() != 0) {
                    hide_view.setVisibility(View.GONE);
                    id_2 = session.getDownlinedistributorpackage();
                  } else {
                    hide_view.setVisibility(View.VISIBLE);
                    addPackages();
                  }
                } else if (role.equals("Vendor")) {
                  if (!session.getDownlineretailerpackage().equals("null") && session.getDownlineretailerpackage().length() != 0) {
                    hide_view.setVisibility(View.GONE);
                    id_2 = session.getDownlineretailerpackage();
                  } else {
                    hide_view.setVisibility(View.VISIBLE);
                    addPackages();
                  }
                } else {
                  hide_view.setVisibility(View.VISIBLE);
                  addPackages();
                }
              }
            }
          } else {
            // Reached only if Constant.ROLE is empty when a selection arrives; clearing role keeps
            // a stale value from being sent.
            role = "";
            return;
          }
        } catch (Exception e) {
          // Errors in the listener are logged and reported to Crashlytics; the previous role and
          // id_2 stay as they were.
          Log.e("Exception", " == " + e);
          FirebaseCrashlytics.getInstance().log(TAG);
          FirebaseCrashlytics.getInstance().recordException(e);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> arg0) {
      }
    });
    packages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        try {
          // Positions line up with loadPackage, which puts "Select Package" at 0 and the names
          // from Constant.PACKAGE after it.
          select_packages = packages.getSelectedItem().toString();
          // Position 0 is the placeholder. Choosing it clears id_2 so that no stale package is sent.
          if (position == 0 || select_packages.isEmpty()) {
            id_2 = "";
            return;
          }
          if (Constant.PACKAGE != null && !Constant.PACKAGE.isEmpty()) {
            for (int i = 0; i < Constant.PACKAGE.size(); i++) {
              // The id is found by matching the package name. With no break, the last package of
              // that name wins; if none matches, id_2 keeps its earlier value.
              if (Constant.PACKAGE.get(i).getName().equals(select_packages)) {
                id_2 = Constant.PACKAGE.get(i).getId();
              }
            }
          } else {
            // An empty package list clears id_2 so validatePackage will reject the submit.
            id_2 = "";
            return;
          }
        } catch (Exception e) {
          Log.e("Exception", " == " + e);
          FirebaseCrashlytics.getInstance().log(TAG);
          FirebaseCrashlytics.getInstance().recordException(e);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> arg0) {
      }
    });
    // The add button is routed to onClick below, which runs all the checks before calling addUser.
    findViewById(R.id.btn_add).setOnClickListener(this);
  }

  /**
   * Unlike the field validators, this shows a popup alert rather than inline error text, because a
   * spinner has no error label.
   */
  public final boolean validateUserType() {
    try {
      if (select_value.equals(select_usertype)) {
        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.select_user_type));
        return false;
      }
      return true;
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
      FirebaseCrashlytics.getInstance().log(TAG);
      FirebaseCrashlytics.getInstance().recordException(e);
      return false;
    }
  }

  public final boolean validatePackage() {
    try {
      // The literal "null" is rejected as well as "", matching the text form in which the session
      // may store a missing package id.
      if (id_2.isEmpty() || id_2.equals("null")) {
        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.select_package));
        return false;
      }
      return true;
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
      FirebaseCrashlytics.getInstance().log(TAG);
      FirebaseCrashlytics.getInstance().recordException(e);
      return false;
    }
  }

  /**
   * Each field validator follows the same pattern: on failure it sets the error text, shows it and
   * moves focus; on success it hides the error. This one is run from the watcher while the user
   * types.
   */
  public final boolean validateGST() {
    try {
      if (inputGST.getText().toString().trim().isEmpty()) {
        errorinputGST.setText(getString(R.string.hint_gstin));
        errorinputGST.setVisibility(View.VISIBLE);
        requestFocus(inputGST);
        return false;
      } else {
        errorinputGST.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
      FirebaseCrashlytics.getInstance().recordException(e);
      return false;
    }
    return true;
  }

  public final boolean validatePincode() {
    try {
      // Only emptiness is checked; any non-blank text, whatever its length or characters, passes.
      if (inputpincode.getText().toString().trim().length() < 1) {
        errorinputpincode.setText(getString(R.string.hint_pincode));
        errorinputpincode.setVisibility(View.VISIBLE);
        requestFocus(inputpincode);
        return false;
      } else {
        errorinputpincode.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
      FirebaseCrashlytics.getInstance().recordException(e);
      return false;
    }
    return true;
  }

  /**
   * Two stages: blank input gets the "enter number" message, and a trimmed length of 9 or less
   * gets the "valid number" message. Example: "98765" (5 chars) fails the second stage, while a
   * 10-character entry passes; no upper limit or digit check is made here.
   */
  public final boolean validateMobileNumber() {
    try {
      if (inputMobile.getText().toString().trim().isEmpty()) {
        errorinputMobile.setText(getString(R.string.err_msg_number));
        errorinputMobile.setVisibility(View.VISIBLE);
        requestFocus(inputMobile);
        return false;
      } else if (inputMobile.getText().toString().trim().length() <= 9) {
        errorinputMobile.setText(getString(R.string.err_msg_vnumber));
        errorinputMobile.setVisibility(View.VISIBLE);
        requestFocus(inputMobile);
        return false;
      } else {
        errorinputMobile.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
      FirebaseCrashlytics.getInstance().recordException(e);
      return false;
    }
    return true;
  }

  public final boolean validateEmail() {
    try {
      String email = inputEmail.getText().toString().trim();
      if (email.isEmpty() || !isValidEmail(email)) {
        errorinputEmail.setText(getString(R.string.err_v_msg_email));
        errorinputEmail.setVisibility(View.VISIBLE);
        requestFocus(inputEmail);
        return false;
      } else {
        errorinputEmail.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
      FirebaseCrashlytics.getInstance().recordException(e);
      return false;
    }
    return true;
  }

  public static boolean isValidEmail(String email) {
    // TextUtils.isEmpty treats null and "" alike, so a null argument returns false instead of
    // reaching the matcher.
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  public final boolean validateFirstName() {
    try {
      if (inputFirst.getText().toString().trim().isEmpty()) {
        errorinputFirst.setText(getString(R.string.err_msg_name));
        errorinputFirst.setVisibility(View.VISIBLE);
        requestFocus(inputFirst);
        return false;
      } else {
        errorinputFirst.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
      FirebaseCrashlytics.getInstance().recordException(e);
      return false;
    }
    return true;
  }

  public final boolean validateAddress() {
    try {
      if (inputAddress.getText().toString().trim().isEmpty()) {
        errorinputAddress.setText(getString(R.string.err_msg_address));
        errorinputAddress.setVisibility(View.VISIBLE);
        requestFocus(inputAddress);
        return false;
      } else {
        errorinputAddress.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
      FirebaseCrashlytics.getInstance().recordException(e);
      return false;
    }
    return true;
  }

  /**
   * No try/catch here, so an exception from validatePanNumber reaches the caller; onClick and the
   * watcher both catch it.
   */
  public final boolean validatePanCard() {
    if (inputpancard.getText().toString().trim().isEmpty()) {
      errorinputpancard.setText(getString(R.string.err_msg_pan));
      errorinputpancard.setVisibility(View.VISIBLE);
      requestFocus(inputpancard);
      return false;
    } else if (!SessionManager.validatePanNumber(inputpancard.getText().toString().trim())) {
      errorinputpancard.setText(getString(R.string.err_msg_v_pan));
      errorinputpancard.setVisibility(View.VISIBLE);
      requestFocus(inputpancard);
      return false;
    } else {
      errorinputpancard.setVisibility(View.GONE);
    }
    return true;
  }

  /**
   * Checks run in order: blank, then SessionManager.validateAadharNumber, then a minimum length of
   * 12. Example: an 11-character entry that passes the format check is still rejected at the
   * length step with the same message. Like the PAN check, it has no try/catch of its own.
   */
  public final boolean validateAadhaar() {
    if (inputaadhaar.getText().toString().trim().length() < 1) {
      errorinputaadhaar.setText(getString(R.string.err_msg_aadhaar));
      errorinputaadhaar.setVisibility(View.VISIBLE);
      requestFocus(inputaadhaar);
      return false;
    } else if (!SessionManager.validateAadharNumber(inputaadhaar.getText().toString().trim())) {
      errorinputaadhaar.setText(getString(R.string.err_msg_v_aadhaar));
      errorinputaadhaar.setVisibility(View.VISIBLE);
      requestFocus(inputaadhaar);
      return false;
    } else if (inputaadhaar.getText().toString().trim().length() < 12) {
      errorinputaadhaar.setText(getString(R.string.err_msg_v_aadhaar));
      errorinputaadhaar.setVisibility(View.VISIBLE);
      requestFocus(inputaadhaar);
      return false;
    } else {
      errorinputaadhaar.setVisibility(View.GONE);
    }
    return true;
  }

  /**
   * Unlike the other validators, this one does not request focus, so the keyboard and focus stay
   * where they were when the district is blank.
   */
  public final boolean validateDistrict() {
    try {
      if (text_field_district.getText().toString().trim().length() < 1) {
        errortext_field_district.setText(getString(R.string.err_msg_district));
        errortext_field_district.setVisibility(View.VISIBLE);
        return false;
      } else {
        errortext_field_district.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
      FirebaseCrashlytics.getInstance().log(TAG + " VA");
      FirebaseCrashlytics.getInstance().recordException(e);
      return false;
    }
    return true;
  }

  private void requestFocus(View view) {
    // Focus is moved first; the keyboard is switched to always visible only if the view actually
    // took focus.
    if (view.requestFocus()) {
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
  }


  @Override
  public void onClick(View v) {
    try {
      if (v.getId() == R.id.btn_add) {
        try {
          // The role and package checks come first and show popup alerts; the field checks run
          // only after both pass.
          if (role != null && validateUserType() && id_2 != null && validatePackage()) {
            // The && chain stops at the first failing check, so only that field shows an error and
            // takes focus. The PAN number is optional: blank skips validatePanCard, while any
            // entered text must pass it.
            if (validateMobileNumber() && validateFirstName() && validateEmail() && validateDistrict()
              && validatePincode() && validateAddress() && validateAadhaar()
              && (inputpancard.getText().toString().trim().isEmpty() || validatePanCard())) {
              // The package name argument is passed as ""; all other values are the trimmed field
              // text.
              addUser(role, id_2, "", inputFirst.getText().toString().trim(), inputMobile.getText().toString().trim(),
                inputAddress.getText().toString().trim(),
                inputEmail.getText().toString().trim(), text_field_district.getText().toString().trim(), inputpincode.getText().toString().trim(), inputpancard.getText().toString().trim(),
                inputaadhaar.getText().toString().trim());
            }
          }
        } catch (Exception e) {
          // This inner catch only logs, so exceptions from validation or addUser here are not
          // reported to Crashlytics.
          Log.e("Exception", " == " + e);
        }
      }
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  public final void addPackages() {
    try {
      // When offline, an alert is shown and no request or progress dialog is created, so onStatus
      // is not expected for this call.
      if (SessionManager.networkCheck.checkNow(CONTEXT)) {
        // The progress dialog is stored in dialog so onStatus can dismiss it when the answer
        // arrives.
        dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.API_TOKEN, session.getApiToken());
        params.put(AppConfig.FORMAT, AppConfig.JSON);
        PackagesRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.PACKAGES_URL, params);
      } else {
        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
      }
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().log(TAG);
      FirebaseCrashlytics.getInstance().recordException(e);
      Log.e("Exception", " == " + e);
    }
  }

  /**
   * Builds the request map from the given values plus the session API token and the JSON format
   * flag; the request answers through onStatus on requestListener.
   */
  public final void addUser(final String role, final String packageid, final String packagename, final String name,
                       final String mobile, final String address,
                       final String email, final String districtName, final String pincode, final String pannumber, final String aadhaar) {
    try {
      // Same offline rule as addPackages: no network means an alert and no request.
      if (SessionManager.networkCheck.checkNow(CONTEXT)) {
        dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.API_TOKEN, session.getApiToken());
        params.put(AppConfig.ROLE, role);
        params.put(AppConfig.PACKAGEID, packageid);
        params.put(AppConfig.MOBILE, mobile);
        params.put(AppConfig.NAME, name);
        params.put(AppConfig.EMAIL, email);
        params.put(AppConfig.ADDRESSADD, address);
        params.put(AppConfig.PIN, pincode);
        params.put(AppConfig.DISTRICT, districtName);
        params.put(AppConfig.AADHAAR_NUMBER, aadhaar);
        params.put(AppConfig.PANCARD_NO, pannumber);
        params.put(AppConfig.FORMAT, AppConfig.JSON);
        CreateUserRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.CREATE_URL, params);
      } else {
        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
      }
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().log(TAG);
      FirebaseCrashlytics.getInstance().recordException(e);
      Log.e("Exception", " == " + e);
    }
  }

  @Override
  public void onStatus(String status, String msg) {
    try {
      // The progress dialog is dismissed first, whatever the status, so it never stays on screen
      // after an answer.
      if (dialog != null) {
        dialog.dismissDialog();
      }
      // "PK" marks a package-list answer; the spinner is rebuilt from Constant.PACKAGE.
      if (status.equals("PK")) {
        loadPackage();
      } else if (status.equals("SUCCESS")) {
        // The success popup uses the status text as its heading and the server message as its
        // body, and can only be closed with its button.
        PopupDialog.getInstance(CreateAccountActivity.this)
          .setStyle(Styles.SUCCESS)
          .setHeading(status)
          .setDescription(msg)
          .setCancelable(false)
          .showDialog(new OnDialogButtonClickListener() {
            @Override
            public void onDismissClicked(Dialog dialog) {
              super.onDismissClicked(dialog);
            }
          });
        // Both spinners get new adapters so the next user starts from the placeholders, and the
        // cleared fields fire their watchers, which hide any error labels shown for empty text.
        loadPackage();
        loadUserType();
        inputGST.setText("");
        inputpincode.setText("");
        inputFirst.setText("");
        inputMobile.setText("");
        inputAddress.setText("");
        inputEmail.setText("");
        hide_view.setVisibility(View.GONE);
      } else if (status.equals("FAILED")) {
        session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), msg);
      } else if (status.equals("ERROR")) {
        session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), msg);
      } else {
        session.SHOW_ALERT(CONTEXT, Styles.FAILED, status, msg);
      }
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().log(TAG);
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  /**
   * Builds the role list with the placeholder at index 0 and the names after it; j is always i +
   * 1. Example: Constant.ROLE [Dealer, Vendor] gives ["Select User Type", "Dealer", "Vendor"].
   * When Constant.ROLE is null or empty, the spinner's adapter is left unchanged.
   */
  public final void loadUserType() {
    try {
      if (CONTEXT != null && Constant.ROLE != null && Constant.ROLE.size() > 0) {
        rolelist = new ArrayList<>();
        rolelist.add(0, select_usertype);
        int j = 1;
        for (int i = 0; i < Constant.ROLE.size(); i++) {
          rolelist.add(j, Constant.ROLE.get(i).getRolename());
          j = j + 1;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_single_choice, rolelist);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        roletype.setAdapter(adapter);
      }
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
    }
  }

  /**
   * Same layout as loadUserType, with "Select Package" at index 0 so the package listener's
   * position-0 check maps to the placeholder. The adapter is replaced on each call, and an empty
   * Constant.PACKAGE leaves the spinner unchanged.
   */
  public final void loadPackage() {
    try {
      if (CONTEXT != null && Constant.PACKAGE != null && Constant.PACKAGE.size() > 0) {
        packagelist = new ArrayList<>();
        packagelist.add(0, "Select Package");
        int j = 1;
        for (int i = 0; i < Constant.PACKAGE.size(); i++) {
          packagelist.add(j, Constant.PACKAGE.get(i).getName());
          j = j + 1;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_single_choice, packagelist);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        packages.setAdapter(adapter);
      }
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
    }
  }

  /**
   * One watcher per field, bound to that field's view; it re-runs the matching validator as the
   * user types so errors show or clear live.
   */
  public class MyTextWatcher implements TextWatcher {
    public final View view;

    public MyTextWatcher(View view) {
      this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, final int i, final int i2, final int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, final int i, final int i2, final int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
      try {
        if (view.getId() == R.id.input_gst) {
          if (!inputGST.getText().toString().trim().isEmpty()) {
            validateGST();
          } else {
            errorinputGST.setVisibility(View.GONE);
          }
        } else if (view.getId() == R.id.input_first) {
          if (!inputFirst.getText().toString().trim().isEmpty()) {
            validateFirstName();
          } else {
            errorinputFirst.setVisibility(View.GONE);
          }
        } else if (view.getId() == R.id.input_number) {
          if (!inputMobile.getText().toString().trim().isEmpty()) {
            validateMobileNumber();
          } else {
            errorinputMobile.setVisibility(View.GONE);
          }
        } else if (view.getId() == R.id.input_pincode) {
          if (!inputpincode.getText().toString().trim().isEmpty()) {
            validatePincode();
          } else {
            errorinputpincode.setVisibility(View.GONE);
          }
        } else if (view.getId() == R.id.input_address) {
          if (!inputAddress.getText().toString().trim().isEmpty()) {
            validateAddress();
          } else {
            errorinputAddress.setVisibility(View.GONE);
          }
        } else if (view.getId() == R.id.input_email) {
          if (!inputEmail.getText().toString().trim().isEmpty()) {
            validateEmail();
          } else {
            errorinputEmail.setVisibility(View.GONE);
          }
        } else if (view.getId() == R.id.input_aadhaar) {
          if (!inputaadhaar.getText().toString().trim().isEmpty()) {
            validateAadhaar();
          } else {
            errorinputaadhaar.setVisibility(View.GONE);
          }
        } else if (view.getId() == R.id.input_pancard) {
          if (!inputpancard.getText().toString().trim().isEmpty()) {
            validatePanCard();
          } else {
            errorinputpancard.setVisibility(View.GONE);
          }
        }
      } catch (Exception e) {
        // Exceptions from a validator, including the PAN and Aadhaar checks that lack their own
        // catch, end here and are reported to Crashlytics.
        Log.e("Exception", " == " + e);
        FirebaseCrashlytics.getInstance().recordException(e);
      }
    }
  }
}
