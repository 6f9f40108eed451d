/*
 * Lock screen that lets a signed-in user in by PIN or fingerprint, or skips straight to the splash
 * screen. onCreate first decides whether to skip. If not, it builds a ten-key pad that feeds
 * digits into a PinPFCodeView. Once the code is longer than three characters it goes to the server
 * through verifypin. onStatus then opens MainGateActivity or LoginPageActivity, or reports an
 * error, and clears the code. When the fingerprint button shows, Goldfinger prompts on open and
 * again on tap, and a success calls showMain. Tapping the picture opens a profile banner with
 * logout, and the reset text opens ForgotMpinActivity.
 */
package com.weldator.secure;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.biometric.BiometricManager;

import co.infinum.goldfinger.Goldfinger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.activity.LoginPageActivity;
import com.weldator.activity.MainGateActivity;
import com.weldator.activity.SplashScreenActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.crop.ImageViewExtensionKt;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.aviran.cookiebar2.CookieBar;

/**
 * PIN Access Activity
 **/



@SuppressLint("NonConstantResourceId")
public class PinActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    /**
     * Written to the Crashlytics log before each recorded exception.
     */
    public static final String TAG = PinActivity.class.getSimpleName()  ;
    /**
     * Holds the entered digits; its input, delete and clearCode calls drive configureRightButton
     * through the code length.
     */
    public PinPFCodeView mCodeView;
    public TextView title_text_view,text_wel;
    public View mDeleteButton;

    public RequestListener requestListener;

    public  Context CONTEXT;
    public SessionManager session;

    public AppCompatImageView imgProfile;

    /**
     * Progress dialog from the latest verifypin call, dismissed at the start of onStatus.
     */
    public PopupDialog dialog;

    /**
     * Built only when the fingerprint button is made visible, and null otherwise.
     */
    public Goldfinger goldfinger;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());
        CONTEXT = PinActivity.this;
        requestListener=this;
        session = new SessionManager(getApplicationContext());

       // The screen stays only when isCreatepin is false, enablepin is true, the API token is
       // non-empty and isEnablepinforlogin is true; every other combination calls showMain. For
       // example, PIN enabled with an empty token goes to showMain.
       if(!session.isCreatepin()){
           if(session.enablepin()){
               if(!session.getApiToken().isEmpty()) {
                   if (!session.isEnablepinforlogin())
                       showMain();
               }else{
                   showMain();
               }
           }else{
               showMain();
           }
       }else{
           showMain();
       }

        // onCreate carries on after showMain because finish() only schedules the close, so the
        // layout below is still built in the skip case.
        setContentView(R.layout.pin_activity);

        mCodeView = findViewById(R.id.code_view);

        initKeyViews();

        text_wel = findViewById(R.id.text_wel);
        // Greets by outlet name when it is non-null and non-empty, otherwise uses the welcome
        // string.
        if(session.getOutletname()!=null&&!session.getOutletname().isEmpty()) {
            text_wel.setText("Hi, " + session.getOutletname());
        }else{
            text_wel.setText(getString(R.string.welcome));
        }

        imgProfile = findViewById(R.id.imgProfile);

        // A path equal to the literal string "null" counts as no picture. The path is appended to
        // session.fileDomain(), and a failed load falls back to the default drawable.
        if(session.getKyc().getProfilepicturepath()!=null&&!session.getKyc().getProfilepicturepath().equals("null")) {
            Picasso.get().load(session.fileDomain()+session.getKyc().getProfilepicturepath()).error(R.drawable.reg_bearded_man).into(imgProfile);
        }else{
           ImageViewExtensionKt.setDrawableImage(imgProfile,R.drawable.reg_bearded_man,true);
        }
        title_text_view = findViewById(R.id.title_text_view);

        title_text_view.setText(getString(R.string.lock_screen_title_pin));

        mDeleteButton = findViewById(R.id.button_delete);

        // Hidden until the first digit is entered; configureRightButton shows it again.
        mDeleteButton.setVisibility(View.GONE);

        mDeleteButton.setOnClickListener(mOnDeleteButtonClickListener);

        mDeleteButton.setOnLongClickListener(mOnDeleteButtonOnLongClickListener);

        findViewById(R.id.pic_click).setOnClickListener(this);
        // Replaced by the listener set at the end of onCreate, which is why onClick has no branch
        // for this id.
        findViewById(R.id.button_finger_print).setOnClickListener(this);
        findViewById(R.id.title_resetpin).setOnClickListener(this);


        // This condition is the exact negation of the stay-on-screen case above, so the
        // fingerprint option appears only when the lock screen was not skipped.
        if(session.isCreatepin()||!session.enablepin()||!session.isEnablepinforlogin()||session.getApiToken().isEmpty()) {
            findViewById(R.id.button_finger_print).setVisibility(View.GONE);

        }else{
            findViewById(R.id.button_finger_print).setVisibility(View.VISIBLE);
            // build Goldfinger
            goldfinger = new Goldfinger.Builder(CONTEXT).logEnabled(false).build();

            // Prompts automatically on open. If buildPromptParams returns null, no prompt is
            // shown. Errors are ignored, leaving the PIN keypad as the fallback.
            // Goldfinger 2.0.1, the release the registry serves, has only canAuthenticate().
            if (goldfinger.canAuthenticate()&&buildPromptParams()!=null)  {
                // buildPromptParams is called again here, so authenticate gets a freshly built
                // params object.
                goldfinger.authenticate(buildPromptParams(), new Goldfinger.Callback() {
                    @Override public void onResult(@NonNull Goldfinger.Result result) {
                        // Compares the string forms of reason and type; only
                        // AUTHENTICATION_SUCCESS together with SUCCESS calls showMain, and any
                        // other result leaves the keypad in use.
                        if(String.valueOf(result.reason()).equals("AUTHENTICATION_SUCCESS")&&String.valueOf(result.type()).equals("SUCCESS"))
                            showMain();
                    }

                    @Override public void onError(@NonNull Exception e) {
                    }
                });
            }
        }

        // Uses the goldfinger field, which is built only in the visible-button branch above; the
        // button is hidden in the other branch.
        findViewById(R.id.button_finger_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goldfinger.canAuthenticate()&&buildPromptParams()!=null) {
                    goldfinger.authenticate(buildPromptParams(), new Goldfinger.Callback() {
                        @Override public void onResult(@NonNull Goldfinger.Result result) {
                            if(String.valueOf(result.reason()).equals("AUTHENTICATION_SUCCESS")&&String.valueOf(result.type()).equals("SUCCESS"))
                                showMain();
                        }

                        @Override public void onError(@NonNull Exception e) {
                        }
                    });
                }
            }
        });
    }

    @SuppressLint({"MissingFirebasePermission", "NewApi"})
    @Nullable
    public Goldfinger.PromptParams buildPromptParams() {
        try {
            // The prompt texts are fixed English strings. If building fails, the trace is printed
            // and null is returned, and both callers then skip the prompt.
            return new Goldfinger.PromptParams.Builder(this)
                    .title("Sign in using fingerprint")
                    .description("Place your Finger on the fingerprint scanner to process")
                    .negativeButtonText("Enter Pin")
                    .build();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }



    /**
     * All ten digit keys share mOnKeyClickListener, which takes the digit from the key's own label
     * text.
     */
    public final void initKeyViews() {
        findViewById(R.id.button_0).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_1).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_2).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_3).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_4).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_5).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_6).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_7).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_8).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_9).setOnClickListener(mOnKeyClickListener);
    }


    /**
     * コード入力部分のビューのセットアップを行う
     * @param codeCount 入力されているコード数
     */
    public final void configureRightButton(int codeCount) {
        try {
            // A count of zero hides the delete button; a positive count such as 2 shows it and
            // also enables it in the second check.
            if (codeCount > 0) {
                mDeleteButton.setVisibility(View.VISIBLE);
            } else {
                mDeleteButton.setVisibility(View.GONE);
            }

            if (codeCount >0) {
                mDeleteButton.setVisibility(View.VISIBLE);
                mDeleteButton.setEnabled(true);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Handles only the profile picture and the reset-PIN text; the fingerprint button has its own
     * listener.
     */
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.pic_click) {
              profileview(CONTEXT);
            }else if (v.getId() == R.id.title_resetpin) {
                Intent mainpin = new Intent(CONTEXT, ForgotMpinActivity.class);
                ((Activity) CONTEXT).startActivity(mainpin);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Opens SplashScreenActivity from the application context, then finishes this screen with a
     * slide animation. An exception is recorded and swallowed.
     */
    public final void showMain(){
        try {
            Intent splashIntent = new Intent(getApplicationContext(), SplashScreenActivity.class);
            startActivity(splashIntent);
            ((Activity) CONTEXT).finish();
            ((Activity)CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Same pattern as the reset screen: a network check, a progress dialog, and a form with the
     * token, PIN and format posted through VerifyPinRequest. The reply arrives in onStatus.
     */
    public final void verifypin(final String pin) {
        try {

            if(SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT,Styles.PROGRESS,0,false);
                Map<String, String> data = new HashMap<String, String>();
                data.put(AppConfig.API_TOKEN, session.getApiToken());
                data.put(AppConfig.PIN, pin);
                data.put(AppConfig.FORMAT, AppConfig.JSON);
                VerifyPinRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.VERIFYPIN_URL, data);
            }else{
                session.SHOW_ALERT(CONTEXT, Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    @Override
    public void onStatus(String statustype, String message) {
        try {
            hideDialog();

            // For status "PIN", message "1" opens MainGateActivity and "2" opens
            // LoginPageActivity, both finishing this screen; any other message shows a validation
            // toast. Other statuses show the server message as an alert.
            if (statustype.equals("PIN")) {
                if(message.equals("1")) {
                    Intent mainGateActivity = new Intent(getApplicationContext(), MainGateActivity.class);
                    startActivity(mainGateActivity);
                    ((Activity) CONTEXT).finish();
                }else if(message.equals("2")){
                    Intent loginPageActivity = new Intent(getApplicationContext(), LoginPageActivity.class);
                    startActivity(loginPageActivity);
                    ((Activity) CONTEXT).finish();
                }else{
                    Toast.makeText(PinActivity.this,"Pin validation error",Toast.LENGTH_SHORT).show();
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT,getResources().getString(R.string.oops),message);
            }
            // Runs for every handled reply, so the next attempt starts with an empty code and the
            // delete button hidden.
            mCodeView.clearCode();
            configureRightButton(0);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * Ignores keys whose label is not exactly one character. After each press, a code longer than
     * three sends verifypin; for example, the fourth digit gives length 4 and starts a request.
     */
    public final View.OnClickListener mOnKeyClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {

            if (v instanceof TextView) {

                String input = ((TextView) v).getText().toString();

                if (input.length() != 1) {
                    return;
                }

                int codeLength = mCodeView.input(input);

                configureRightButton(codeLength);
            }
            // This check also runs for views that are not a TextView, using whatever code is
            // already held.
            if(mCodeView.getCode().length() > 3){
                verifypin(mCodeView.getCode());
            }

        }
    };

    public final View.OnClickListener mOnDeleteButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Removes one digit and updates the delete button from the new length.
            int codeLength = mCodeView.delete();
            configureRightButton(codeLength);
        }
    };


    /**
     * Returning true consumes the long press, so the ordinary delete click does not also fire
     * after the whole code is cleared.
     */
    public final View.OnLongClickListener mOnDeleteButtonOnLongClickListener
            = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            mCodeView.clearCode();

            configureRightButton(0);
            return true;
        }
    };


    /**
     * The CONTEXT parameter shadows the field. The banner sits at the top and closes by swipe or
     * the close button, since auto-dismiss is off. Unlike onCreate, no default image is set when
     * the path is missing.
     */
    public  void profileview(Context CONTEXT) {
        try {
            CookieBar.build((Activity) CONTEXT)
                    .setCustomView(R.layout.custom_profile)
                    .setCustomViewInitializer(new CookieBar.CustomViewInitializer() {
                                                  @SuppressLint("SetTextI18n")
                                                  @Override
                                                  public void initView(View customView) {
                                                      AppCompatImageView imageView = customView.findViewById(R.id.profile_img);

                                                      if (session.getKyc().getProfilepicturepath() != null && !session.getKyc().getProfilepicturepath().equals("null")) {
                                                          Picasso.get().load(session.fileDomain()+session.getKyc().getProfilepicturepath()).error(R.drawable.reg_bearded_man).into(imageView);
                                                      }

                                                      TextView textView = customView.findViewById(R.id.name);
                                                      textView.setText(session.getOutletname());

                                                      TextView textView2 = customView.findViewById(R.id.mailid);

                                                      textView2.setText(session.getEmail());
                                                      customView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View view) {
                                                              CookieBar.dismiss(PinActivity.this);
                                                          }
                                                      });

                                                      // Logout closes the banner, opens LoginPageActivity
                                                      // and finishes this screen.
                                                      customView.findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View view) {
                                                              CookieBar.dismiss(PinActivity.this);
                                                              Intent loginPageActivity = new Intent(getApplicationContext(), LoginPageActivity.class);
                                                              startActivity(loginPageActivity);
                                                              ((Activity) CONTEXT).finish();
                                                          }
                                                      });

                                                  }
                                              }
                    )
                    .setEnableAutoDismiss(false)
                    .setSwipeToDismiss(true)
                    .setDuration(30000L)


                    .setCookiePosition(Gravity.TOP)
                    .show();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

}
