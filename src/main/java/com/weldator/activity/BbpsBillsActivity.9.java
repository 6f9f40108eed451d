package com.weldator.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.imagepicker.ImagePicker;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.payment.CallBackListener;
import com.weldator.secure.PinListener;
import com.weldator.utils.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;

/**
 * Screen for bill entry with ten file or image fields and a tenth dropdown. Each field n keeps its
 * picked name in showfieldn_file, its preview in fieldn_file and its upload payload in
 * fieldn_file_base64.
 */
@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener, PinListener, UpdateListener, CallBackListener {
    /**
     * The search watcher in createCustomDialog10 builds its adapters with this context rather than
     * the dialog's, so it must be set before the user types in the search box.
     */
    public Context CONTEXT;

    public String opCode = "";

    public AlertDialog.Builder builder;

    public static final String TAG = BbpsBillsActivity.class.getSimpleName();

    /**
     * Each payload stays null until something is picked for that field. It becomes "" when a file
     * cannot be read or a bitmap cannot be encoded, and a cancelled pick leaves the earlier value
     * in place.
     */
    public String field1_file_base64 = null, field2_file_base64=null, field3_file_base64=null, field4_file_base64=null, field5_file_base64=null, field6_file_base64=null, field7_file_base64=null, field8_file_base64=null, field9_file_base64=null;
    /**
     * select_drop10 is only used as the hint of the dropdown's search box.
     */
    public String select_drop10 ="", field10_file_base64=null;
    public EditText showfield10_dropdown;
    public TextView showfield1_file, showfield2_file, showfield3_file, showfield4_file, showfield5_file, showfield6_file, showfield7_file, showfield8_file, showfield9_file, showfield10_file;
    public ImageView field1_file, field2_file, field3_file, field4_file, field5_file, field6_file, field7_file, field8_file, field9_file, field10_file;

    /**
     * drop10 holds the chosen entry's value, while showfield10_dropdown shows its name.
     */
    public String drop10;
    public ArrayList<String> _array_10;

    //----------------------- functionality define in this method for showing Ten's array in spinner dialog -----------------------------
    public ArrayAdapter<String> arrayAdapter_10;
    public EditText SEARCH_FIELD;
    public TextView select_value;

    /**
     * Rebuilds the list from scratch on every call, keeping only names of Constant.TEN entries
     * whose id equals opCode. It stays empty when Constant.TEN is null or empty, or when opCode
     * matches nothing.
     */
    public final void getArray10() {
        _array_10 = new ArrayList<>();
        if (Constant.TEN != null && Constant.TEN.size() > 0) {
            int i = 0;
            for (int j = 0; j < Constant.TEN.size(); j++) {
                if (Constant.TEN.get(j).getId().equals(opCode)){
                    _array_10.add(i, Constant.TEN.get(j).getName());
                    i++;
                }

            }
        }
    }
    public ListView list_10;
    /**
     * Shows a searchable list for the tenth dropdown. Any failure while building it is logged and
     * reported, and no dialog appears.
     */
    public void createCustomDialog10(Context context) {
        try {
            View customDialogView = View.inflate(context, R.layout.abc_unit, null);

            getArray10();

            select_value = (TextView) customDialogView.findViewById(R.id.ifsc_select);
            list_10 = (ListView) customDialogView.findViewById(R.id.banklist);

            arrayAdapter_10 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_10);

            SEARCH_FIELD = (EditText) customDialogView.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop10);

            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke refilters the full opCode list rather than the previous
                    // result, so deleting characters brings entries back.
                    if (s.length() == 0) {

                        getArray10();
                        list_10.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _array_10));
                    } else {

                        getArray10();

                        // Matching ignores case and accepts any substring. For example, "gas"
                        // keeps "Indane Gas" and "GASCO".
                        ArrayList<String> _array_10_1 = new ArrayList<>(_array_10.size());
                        for (int i = 0; i < _array_10.size(); i++) {
                            String string = _array_10.get(i);
                            if (string.toLowerCase().contains(s.toString().toLowerCase())) {
                                _array_10_1.add(string);
                            }
                        }

                        _array_10.clear();
                        // _array_10 must stay the list the ListView is showing, because the click
                        // handler below looks names up in it by position.
                        _array_10 = _array_10_1;
                        list_10.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _array_10));
                    }
                    arrayAdapter_10.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });

            list_10.setAdapter(arrayAdapter_10);

            list_10.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // The tapped name is matched against all of Constant.TEN, not only entries for
                    // opCode. The first entry with that name supplies the value, so duplicate
                    // names always resolve to the earliest one.
                    if (Constant.TEN != null && Constant.TEN.size() > 0) {
                        for (int j = 0; j < Constant.TEN.size(); j++) {
                            if (Constant.TEN.get(j).getName().equals(_array_10.get(i))) {
                                showfield10_dropdown.setText(Constant.TEN.get(j).getName());
                                drop10 = Constant.TEN.get(j).getValue();
                                select_value.setText(Constant.TEN.get(j).getValue());
                               break;
                            }
                        }
                    }
                }
            });

            // Both buttons only close the dialog. The choice is already stored when a row is
            // tapped, so Cancel does not undo it.
            builder = new AlertDialog.Builder(context)
                    .setView(customDialogView)
                    // Add action buttons
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            builder.create().show();


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    //-------------------------------- upload image from here ---------------------------------
    public void pickCameraImage(int RESULT_LOOD_IMAGE){
        try {
            ImagePicker.with(BbpsBillsActivity.this)
                    .crop()	    			//Crop image(Optional)
                    .cameraOnly() //User can only capture image using Camera
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .saveDir(getExternalFilesDir(null))
                    .saveDir(getExternalFilesDir(Environment.DIRECTORY_DCIM))
                    .saveDir(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                    .saveDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                    .saveDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ImagePicker"))
                    .saveDir(getExternalFilesDir("ImagePicker"))
                    .saveDir(new File(getExternalCacheDir(), "ImagePicker"))
                    .saveDir(new File(getCacheDir(), "ImagePicker"))
                    .saveDir(new File(getFilesDir(), "ImagePicker"))
                    .start(RESULT_LOOD_IMAGE);
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. On any other result, every field keeps its previous name,
        // preview and payload.
        if(resultCode == RESULT_OK){
            Uri uri = data.getData();
            super.onActivityResult(requestCode, resultCode, data);
            // Codes 101 to 109 and 1010 are image picks for fields 1 to 10, and 111 to 119 and
            // 1110 are file picks. Field n uses 100+n and 110+n, and field 10 writes its digits
            // after "10" or "11". For example, field 3 uses 103 for an image and 113 for a file.
            if (requestCode == 101){
                try {
                    String fileName = getFileName(uri);
                    showfield1_file.setText(fileName);
                    field1_file.setImageURI(uri);
                    // The payload is re-encoded from the bitmap the ImageView decoded, not from
                    // the picked bytes. The ImageView must therefore be set first, and its
                    // drawable must be a BitmapDrawable, or the cast fails and the old payload
                    // stays.
                    Drawable drawable = field1_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field1_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if(requestCode == 111){
                if (resultCode == RESULT_OK) {
                    try {
                        String fileName = getFileName(uri);
                        showfield1_file.setText(fileName);
                        field1_file_base64 = getBase64FromFilePath(uri.getPath());
                        Toast.makeText(this, showfield1_file.getText().toString().trim(), Toast.LENGTH_LONG).show();

                    }catch (Exception e){
                        Log.e("Exception"," == "+e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                }
            }
            if (requestCode == 102){
                try {
                    String fileName = getFileName(uri);
                    showfield2_file.setText(fileName);
                    field2_file.setImageURI(uri);
                    Drawable drawable = field2_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field2_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == 112){
                try {
                    String fileName = getFileName(uri);
                    showfield2_file.setText(fileName);
                    field2_file_base64 = getBase64FromFilePath(uri.getPath());
                    Toast.makeText(this, showfield2_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            if (requestCode == 103){
                try {
                    String fileName = getFileName(uri);
                    showfield3_file.setText(fileName);
                    field3_file.setImageURI(uri);
                    Drawable drawable = field3_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field3_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == 113){
                try {
                    String fileName = getFileName(uri);
                    showfield3_file.setText(fileName);
                    field3_file_base64 = getBase64FromFilePath(uri.getPath());
                    Toast.makeText(this, showfield3_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            if (requestCode == 104){
                try {
                    String fileName = getFileName(uri);
                    showfield4_file.setText(fileName);
                    field4_file.setImageURI(uri);
                    Drawable drawable = field4_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field4_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == 114){
                try {
                    String fileName = getFileName(uri);
                    showfield4_file.setText(fileName);
                    field4_file_base64 = getBase64FromFilePath(uri.getPath());
                    Toast.makeText(this, showfield4_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            if (requestCode == 105){
                try {
                    String fileName = getFileName(uri);
                    showfield5_file.setText(fileName);
                    field5_file.setImageURI(uri);
                    Drawable drawable = field5_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field5_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == 115){
                try {
                    String fileName = getFileName(uri);
                    showfield5_file.setText(fileName);
                    field5_file_base64 = getBase64FromFilePath(uri.getPath());
                    Toast.makeText(this, showfield5_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            if (requestCode == 106){
                try {
                    String fileName = getFileName(uri);
                    showfield6_file.setText(fileName);
                    field6_file.setImageURI(uri);
                    Drawable drawable = field6_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field6_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == 116){
                try {
                    String fileName = getFileName(uri);
                    showfield6_file.setText(fileName);
                    field6_file_base64 = getBase64FromFilePath(uri.getPath());
                    Toast.makeText(this, showfield6_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            if (requestCode == 107){
                try {
                    String fileName = getFileName(uri);
                    showfield7_file.setText(fileName);
                    field7_file.setImageURI(uri);
                    Drawable drawable = field7_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field7_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else  if (requestCode == 117){
                try {
                    String fileName = getFileName(uri);
                    showfield7_file.setText(fileName);
                    field7_file_base64 = getBase64FromFilePath(uri.getPath());
                    Toast.makeText(this, showfield7_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            if (requestCode == 108){
                try {
                    String fileName = getFileName(uri);
                    showfield8_file.setText(fileName);
                    field8_file.setImageURI(uri);
                    Drawable drawable = field8_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field8_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == 118){
                try {
                    String fileName = getFileName(uri);
                    showfield8_file.setText(fileName);
                    field8_file_base64 = getBase64FromFilePath(uri.getPath());
                    Toast.makeText(this, showfield8_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            if (requestCode == 109){
                try {
                    String fileName = getFileName(uri);
                    showfield9_file.setText(fileName);
                    field9_file.setImageURI(uri);
                    Drawable drawable = field9_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field9_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == 119){
                try {
                    String fileName = getFileName(uri);
                    showfield9_file.setText(fileName);
                    field9_file_base64 = getBase64FromFilePath(uri.getPath());
                    Toast.makeText(this, showfield9_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            if (requestCode == 1010){
                try {
                    String fileName = getFileName(uri);
                    showfield10_file.setText(fileName);
                    field10_file.setImageURI(uri);
                    Drawable drawable = field10_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field10_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == 1110){
                try {
                    String fileName = getFileName(uri);
                    showfield10_file.setText(fileName);
                    field10_file_base64 = getBase64FromFilePath(uri.getPath());
                    Toast.makeText(this, showfield10_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
        }
    }

    @SuppressLint("Range")
    public String getFileName(Uri uri) {
        String result = "";
        try {
            String uriString = uri.toString();
            File myFile = new File(uriString);


            if(uriString.startsWith("content://")){
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    cursor.close();
                }
            } else if (uriString.startsWith("file://")){
                // URLDecoder also turns "+" into a space, so a file named "a+b.jpg" is shown as "a
                // b.jpg".
                result = URLDecoder.decode(myFile.getName(), "UTF-8");
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return result;
    }

    /**
     * Encodes as JPEG at quality 80 with NO_WRAP, so the result has no line breaks. A null bitmap
     * or an encoding failure gives "".
     */
    public String getStringImage(Bitmap bmp) {
        String encodedImage = "";

        if(bmp != null){
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] imageBytes = baos.toByteArray();
                encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP).toString();
            }catch (Exception e){
                Log.e("Exception"," == "+e);
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }

        return encodedImage;
    }

    /**
     * Static, and needs only a path. The buffer is the file length plus 100 bytes, and only the
     * bytes actually read are encoded. For example, a 2,000-byte file is read into 2,100 bytes and
     * encodes to 2,668 characters. Read errors return "".
     */
    public static String getBase64FromFilePath(String filepath) {
        int size = 0;
        try {
            File file = new File(filepath);
            byte[] bytes = new byte[(int) file.length() + 100];
            size = new FileInputStream(file).read(bytes);
            return Base64.encodeToString(bytes, 0, size, Base64.NO_WRAP);
        } catch (IOException e) {
            Log.e("Exception"," == "+e);
            return "";
        }

    }

    @Override
    public void PinAuth(SessionManager sessionManager, String cmd, String paykey, Map<String, String> _paramsToFingerPrint) {
        try {
            loadUI();
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG +"  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
