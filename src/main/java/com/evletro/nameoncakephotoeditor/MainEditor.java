/*
 * Runs a full-screen editor that loads a square cake background and lets the user stack cap
 * stickers, plain stickers, quote stickers and draggable text on it, then passes a snapshot of the
 * result to a save screen. Pickers are separate activities started with request codes.
 * onActivityResult reads what they leave in static Utils fields or intent extras and adds the
 * matching layer to flEditor. Each sticker kind keeps its own view list and its own
 * current-selection field, and cap stickers also keep a parallel list of source bitmaps so the
 * color list can re-tint them. A screen wake lock is held while the activity is in the foreground,
 * and two native ads are loaded: one is shown in the screen and one is kept for the exit dialog.
 */
package com.evletro.nameoncakephotoeditor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dragtextview.DragTextView;
import com.example.dragtextview.IEditImageInfo;
import com.example.dragtextview.TextManagerListener;
import com.example.other.EmojiconEditText;
import com.example.other.EmojiconGridView;
import com.example.other.EmojiconsPopup;
import com.example.other.EmojiconsPopup.OnSoftKeyboardOpenCloseListener;
import com.example.other.Util;
import com.example.satishemojilib.Emojicon;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.stickerview.StickerViews;
import com.tech.crop.view.Utility_ex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import tech.flower.sticker.view.StickerImageView;
import tech.flower.sticker.view.StickerTextView;

/**
 * Implements TextManagerListener so draggable text views can report selection, deletion, taps and
 * layout changes back here. selectview holds the view last reported through onAddViewListener, and
 * the text popup edits it live whenever it is set.
 */
public class MainEditor extends Activity implements TextManagerListener{
    /**
     * Touch modes; mode starts at DRAG.
     */
    static final int DRAG = 6;
    static final int NONE = 5;
    static final int ZOOM = 7;
    /**
     * Filled from StartActivity.selectedImage in imagesetPreview.
     */
    Bitmap croppedImage;
    ImageView photoimage;
    String applicationname;
    private File mFileTemp;
    public static final int RESULT_FROM_GALLERY = 98;
    public static final int RESULT_FROM_CAMERA = 99;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * red, green and blue hold the last color sampled from the text popup's color strip, and y is
     * the pixel row used for that sampling.
     */
    public static PopupWindow popupEditText;int x,y,red,blue,green;
    boolean isPhotosave=false;
    private UnifiedNativeAd nativeAd,nativeAd11;Uri mImageUri;ImageView color_ok;
    UnifiedNativeAdView adView_native,adView_native11;
    ImageButton BtnTattoo;View mainview;SeekBar slider_view_seek_bar;
    /**
     * These are the current selections for plain stickers and quote stickers. Cap stickers use
     * mCurrentView instead, so each kind can have one sticker in edit mode at a time.
     */
    StickerViews mCurrentView11,mCurrentView22;int drawScreenWidth,drawScreenHeight;
    /**
     * Last opacity percentage, from 0 to 100, set by the slider. addStickerView reuses it as the
     * starting slider position for the next cap sticker.
     */
    int alpha;LinearLayout Include_sliderview;
    private StickerViews mCurrentView;View slider_my_view;View colorView;
    public static int RESULT_FROM_ADDTEXT = 222;
    public static int Result_from_edittxt = 333;
    ArrayList<StickerViews> stickerList = new ArrayList<StickerViews>();
    FrameLayout flEditor,native_adcontainer,native_adcontainer11;
    float dX,dY;
    Context context;
    Context c1;Animation Anim;View hairView,firstrow;
    public boolean adloaded = true;
    PowerManager.WakeLock mWakeLock;
    FrameLayout flTextManager;Point p;
    public boolean adloaded11 = true;
    Drawable d1 = null;ImageButton textButton;
    ImageButton color,stickerButton;
    /**
     * Bitmap list created in onCreate; cap stickers use BitArray instead.
     */
    public ArrayList<Bitmap> BitmapArray = null;
    HorizontalListView color_list;
    /**
     * Untinted source bitmaps of cap stickers, kept index for index with mViews. The color list
     * reads the source at the current sticker's mViews index, and delete and bring-to-top keep
     * both lists in the same order.
     */
    public ArrayList<Bitmap> BitArray = null;
    public Bitmap bit,bit1,clrbit;
    Bitmap colorbits;
    AbsoluteLayout absolute;
    Typeface tf1;
    int displayWidth,displayHeight,displayX;
    int counter;
    int screenWidth,screenHeight;
    File to;
    ImageView one, two, three,four,five,six,next, iv;
    android.util.DisplayMetrics om;
    /**
     * w and h are read back from flEditor's layout params in onCreate, so both equal displayWidth.
     * Text layers and decodeUri use them as the editor size.
     */
    int w, h,heightnew,widthnew;
    color_adapter adpt;ImageButton quotesButton;String Filepath;
    Bitmap icon,image;String intrestialid;
    public boolean gallery_pressed = false;
    float width1;PointF startPoint = new PointF();
    PointF start = new PointF();
    PointF midPoint = new PointF();
    private float oldDist = 1f;
    /**
     * Starts at DRAG; the other modes are defined alongside it.
     */
    int mode = DRAG;
    StickerViews stickerView;
    float[] lastEvent = null;
    Matrix savedMatrix = new Matrix();
    AdView adview11; String[] StickerFolder;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_tattoo_ediitor);
        photoimage = findViewById(R.id.ivPhotoImage);
        //////////Ad Code////////////
        shownative_ad11();
        // colorbits is the bitmap the text color strip samples in ShowActionPopup. It is decoded
        // once here, so it must exist before that popup can open.
        colorbits = BitmapFactory.decodeResource(getResources(), R.drawable.nko_colormap);
        c1 = this;
        shownative_ad();
        // Requests the interstitial early so it has time to load before the Done button tries to
        // show it.
        adhandler_fb = new AdRequestHandler_Fb(c1, this);
        adhandler_fb.requestIntrestial_handler(c1);
        TextView txt = findViewById(R.id.main_editor_txt);
        Typeface tf = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");
        txt.setTypeface(tf);
        BitmapArray = new ArrayList<Bitmap>();
        BitArray = new ArrayList<Bitmap>();
        // Static reference to the running editor, reassigned each time the activity is created.
        act = MainEditor.this;
        Display d = getWindowManager().getDefaultDisplay();
        om = new android.util.DisplayMetrics();
        d.getMetrics(om);
        firstrow=findViewById(R.id.main);
        displayHeight = om.heightPixels;
        displayWidth = om.widthPixels;
        // widthnew and heightnew keep the full display size. The text popup's submit handler
        // passes them to its own addTextManagerView.
        widthnew = displayWidth;
        heightnew = displayHeight;
        context = this;
        listener = this;
        applicationname = getResources().getString(R.string.app_name);
        mainview = findViewById(R.id.main);
        slider_my_view=findViewById(R.id.sliderview);
        flEditor = findViewById(R.id.fl_Editor);
        // Makes the editor a square as wide as the screen, for example 1080x1080 on a 1080x1920
        // display. cackeset scales the background to the same square, so the photo and the
        // stickers share one coordinate space.
        flEditor.setLayoutParams(new LinearLayout.LayoutParams(
                displayWidth, displayWidth));
        colorView=findViewById(R.id.colorView);
        hairView=findViewById(R.id.hairview);
        // Read back from the params just set, so h and w are both displayWidth.
        h = flEditor.getLayoutParams().height;
        w = flEditor.getLayoutParams().width;
        color_list= findViewById(R.id.color_list);
        colorView.setVisibility(View.GONE);
        one = findViewById(R.id.i11);
        two = findViewById(R.id.i22);
        three = findViewById(R.id.i33);
        four=findViewById(R.id.i44);
        five=findViewById(R.id.i55);
        six=findViewById(R.id.i66);
        // Binds the toolbar buttons, the slider and the color list. It must run before any sticker
        // is added, because addStickerView uses slider_view_seek_bar, which is assigned here.
        FindViewByID();
        cackeset();
        // A tap on an empty area of the editor deselects everything: it hides text and image
        // borders, closes the slider strip and takes each of the three sticker kinds out of edit
        // mode. Each current-view field is null-checked because any kind may not have been used
        // yet.
        flEditor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAll();
                if (selectview != null) {
                    selectview.HideBorderView();
                }
                if(mCurrentView22!=null){
                    mCurrentView22.setInEdit(false);
                }
                if(mCurrentView11!=null){
                    mCurrentView11.setInEdit(false);
                }
                if(mCurrentView!=null){
                    mCurrentView.setInEdit(false);
                }
            }
        });
        // These Utils lists are static and outlive one activity instance. Clearing them here stops
        // entries from an earlier editor session from being hidden or updated.
        Utils.Stricker_list.clear();
        Utils.seekbar_progress.clear();
        PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = mgr.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Tag");
        // Not reference counted: this acquire and onResume's would otherwise keep it held
        // through onPause's single release.
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();
        // The temporary photo file goes on external storage when it is mounted, and otherwise in
        // the app's private files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        // imagesetPreview builds its URI from mFileTemp, so it must run after mFileTemp is
        // assigned above.
        Utils.positions = 0;
        imagesetPreview();

        // The first thumbnail opens the full cap picker. Its choice arrives through
        // Utils.SelectedTattooName in the TATTOO_CODE branch of onActivityResult.
        one.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), FlowerViewAct11.class);
                startActivityForResult(i, TATTOO_CODE);
            }
        });

        // This thumbnail and the next four add a bundled drawable straight away as a cap sticker.
        // addStickerView runs before BitArray.add, so the new view and its source bitmap land at
        // the same index in mViews and BitArray, as the color list expects. The bookkeeping after
        // it matches the TATTOO_CODE result branch.
        two.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                bit = BitmapFactory.decodeResource(getResources(), R.drawable.p1);
                addStickerView(bit);
                BitArray.add(bit);
                Utils.positions++;
                Utils.seekbar_progress.add(255);
                Utils.view_id = 0;
                Strip_2_close();
                HideAllBorder();
                // bit is cleared once its bitmap is stored in BitArray and in the sticker, so the
                // field does not keep the last choice.
                bit = null;
                Utils.SelectedTattooName = "";

            }
        });

        three.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                bit = BitmapFactory.decodeResource(getResources(), R.drawable.p2);
                addStickerView(bit);
                BitArray.add(bit);
                Utils.positions++;
                Utils.seekbar_progress.add(255);
                Utils.view_id = 0;
                Strip_2_close();
                HideAllBorder();
                bit = null;
                Utils.SelectedTattooName = "";
            }
        });
        four.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                bit = BitmapFactory.decodeResource(getResources(), R.drawable.p3);
                addStickerView(bit);
                BitArray.add(bit);
                Utils.positions++;
                Utils.seekbar_progress.add(255);
                Utils.view_id = 0;
                Strip_2_close();
                HideAllBorder();
                bit = null;
                Utils.SelectedTattooName = "";
            }
        });
        five.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                bit = BitmapFactory.decodeResource(getResources(), R.drawable.p4);
                addStickerView(bit);
                BitArray.add(bit);
                Utils.positions++;
                Utils.seekbar_progress.add(255);
                Utils.view_id = 0;
                Strip_2_close();
                HideAllBorder();
                bit = null;
                Utils.SelectedTattooName = "";
            }
        });
        six.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                bit = BitmapFactory.decodeResource(getResources(), R.drawable.p5);
                addStickerView(bit);
                BitArray.add(bit);
                Utils.positions++;
                Utils.seekbar_progress.add(255);
                Utils.view_id = 0;
                Strip_2_close();
                HideAllBorder();
                bit = null;
                Utils.SelectedTattooName = "";
            }
        });
        // Lists the file names in the "cap sticker" asset folder. On an IOException the exception
        // is ignored and StickerFolder stays null.
        try {
            StickerFolder = this.getAssets().list("cap sticker");
        } catch (IOException e1) {

        }

    }
    /////////////setimage start/////////
    private void cackeset(){
        new AsyncTask<Void,Void,Void>(){
            ProgressDialog pd;
            Bitmap bmp = null;
            @Override
            protected void onPreExecute() {
                pd = new ProgressDialog(MainEditor.this);
                pd.setMessage("Loading...");
                pd.setCanceledOnTouchOutside(false);
                pd.setCancelable(false);
                pd.show();
            }
            @Override
            protected Void doInBackground(Void... params) {
                try{
                        if(Filepath==null){
                            bmp=getimage();

                        }else{
                            d1 = Drawable.createFromStream(getAssets()
                                    .open("cack/" + Filepath.replace("assets://thumb/", "")), null);
                            bmp = convertDrawableToBitmap(d1);
                        }

                    System.out.println("Width:::"+displayWidth);
                    System.out.println("Hight"+displayHeight);
                    System.out.println("Bmp Width"+bmp.getWidth());
                    System.out.println("Bmp Hight"+bmp.getHeight());
                    bmp = Bitmap.createScaledBitmap(bmp,displayWidth
                            ,
                            displayWidth,false);
                }catch (Exception e){

                }
                return null;
            }

            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            protected void onPostExecute(Void result) {
                // onPostExecute runs on the UI thread, which is where the ImageView and the dialog
                // may be touched.
                photoimage.setImageBitmap(bmp);
                pd.dismiss();
            }
        }.execute();

    }
    /**
     * If the asset can't be opened, the stack trace is printed and decoding goes ahead with a null
     * stream.
     */
    private Bitmap getBitmapFromAssets(String FileName) {
        AssetManager am = getAssets();
        InputStream is = null;
        try {
            is = am.open(FileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap image = BitmapFactory.decodeStream(is);
        return image;
    }
    /**
     * Returns the default background from a fixed asset path under the cack folder, and is used
     * when no cake has been picked.
     */
    public Bitmap getimage(){
        AssetManager am = getAssets();InputStream is = null;
        try {
            is = am.open("cack/"+"4"+".png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap b = BitmapFactory.decodeStream(is);
        return b;
    }
    ///////// setImage end
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        {
            // Rebinds the cake button on every focus change. A tap marks that tool in the toolbar
            // and opens the cake picker with request code 7. onActivityResult reads the picker's
            // mainString extra into Filepath and reloads the background.
            ImageButton tattooButton = findViewById(R.id.btntatto);
            tattooButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quotesButton.setImageResource(R.drawable.qutoes_unpresed);
                    BtnTattoo.setImageResource(R.drawable.cake_npresed);
                    color.setImageResource(R.drawable.color);
                    textButton.setImageResource(R.drawable.text_unpresed);
                    stickerButton.setImageResource(R.drawable.sticker_unpresed);
                    Intent i = new Intent(getApplicationContext(), CakeViewActivity.class);
                    startActivityForResult(i, 7);
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // Back does not finish the activity. It restores the toolbar row if the text popup hid it
        // and then opens the exit dialog, whose Yes button is the only path here that calls
        // finish.
        if(firstrow.getVisibility()==View.GONE){
            firstrow.setVisibility(View.VISIBLE);
        }
        MainEditor.this.showdialog();
    }
    /**
     * Static helper that decodes an asset by path. It returns null when the asset can't be opened,
     * because the decode is inside the try.
     */
    public static Bitmap getbitmapfromsticker(Context context, String src) {
        Bitmap bitmap = null;
        AssetManager assetManager = context.getAssets();
        InputStream istr;
        try {
            istr = assetManager.open(src);
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Returns the straight-line distance between pointers 0 and 1, so the event must carry at
     * least two pointers. For example, pointers at (0,0) and (3,4) give 5.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    /**
     * Calculate the mid point of the first two fingers
     */
    private void midPoint(PointF point, MotionEvent event) {
        // The midpoint is the average of the two pointers: (100,200) and (300,400) give (200,300).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
    /**
     * Returns the angle, in degrees from -180 to 180, of the vector from pointer 1 to pointer 0.
     * Pointer 0 at (0,0) and pointer 1 at (10,0) give delta_x = -10 and delta_y = 0, so atan2
     * gives pi and the result is 180.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
    Matrix matrix = new Matrix();

    PointF mid = new PointF();
    float downx = 0;
    float downy = 0;
    float upx = 0;
    float upy = 0;
    private float d = 0f;DragTextView selectview = null;
    private float newRot = 0f;
    long offset = -1;
    /**
     * Request codes that tell onActivityResult which picker returned: TATTOO_CODE is the cap
     * picker and TATTOO_CODE_TEXT is the sticker picker.
     */
    final int TATTOO_CODE = 5656;
    final int TATTOO_CODE_TEXT = 6565;
    /**
     * Binds the toolbar and color controls. Each tool button first sets all five toolbar images so
     * that only the tapped tool shows as pressed.
     */
    private void FindViewByID() {
        TextView btnBack = findViewById(R.id.btnBack);
        TextView btnDone = findViewById(R.id.btnSave);
        BtnTattoo=findViewById(R.id.btntatto);
        color=findViewById(R.id.Btncolor);
        textButton=findViewById(R.id.btnTrans);
        quotesButton=findViewById(R.id.q11);
        slider_view_seek_bar=findViewById(R.id.slider_view_seek_bar);
        stickerButton=findViewById(R.id.btntext);
        // Opens the sticker picker. Its result is added by addStickerView11 from the asset path
        // the picker leaves in Utils.stickerPath.
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quotesButton.setImageResource(R.drawable.qutoes_unpresed);
                BtnTattoo.setImageResource(R.drawable.cake_unpresed);
                color.setImageResource(R.drawable.color);
                textButton.setImageResource(R.drawable.text_unpresed);
                stickerButton.setImageResource(R.drawable.sticker_presed);
                Intent my = new Intent(getApplicationContext(),StickerviewAct.class);
                startActivityForResult(my, TATTOO_CODE_TEXT);
            }
        });
        Include_sliderview=findViewById(R.id.sliderview);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Done shows the interstitial, then hides every border and takes every sticker out of edit
        // mode before the capture, so selection frames and handles are not drawn into the saved
        // picture.
        btnDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                firstrow.setVisibility(View.VISIBLE);
                adhandler_fb.showInterstitial();
                if (selectview != null) {
                    selectview.HideBorderView();
                }if(mCurrentView11!=null){
                    mCurrentView11.setInEdit(false);
                }
                if(mCurrentView22!=null){
                    mCurrentView22.setInEdit(false);
                }if(mCurrentView!=null){
                    mCurrentView.setInEdit(false);
                }
                flEditor.setDrawingCacheEnabled(true);
                // createBitmap copies the drawing cache before caching is turned off, because
                // turning it off discards the cache bitmap.
                Bitmap bitmap2=Bitmap.createBitmap(flEditor.getDrawingCache());
                flEditor.setDrawingCacheEnabled(false);
                // The snapshot is handed to SaveActivity through a static field rather than
                // through the intent.
                Utility_ex.bitmap = bitmap2;

                Utils.colorPosition=100;

                Utils.fono=100;
                Intent i=new Intent(MainEditor.this,SaveActivity.class);
                startActivity(i);
            }
        });
        // Hides the toolbar row while the bottom text popup is open. The keyboard-close listener
        // and the submit button bring the row back.
        textButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                quotesButton.setImageResource(R.drawable.qutoes_unpresed);
                BtnTattoo.setImageResource(R.drawable.cake_unpresed);
                color.setImageResource(R.drawable.color);
                textButton.setImageResource(R.drawable.text_presed);
                stickerButton.setImageResource(R.drawable.sticker_unpresed);
                firstrow.setVisibility(View.GONE);
                ShowActionPopup();
            }
        });quotesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quotesButton.setImageResource(R.drawable.qutoes_presed);
                BtnTattoo.setImageResource(R.drawable.cake_unpresed);
                color.setImageResource(R.drawable.color);
                textButton.setImageResource(R.drawable.text_unpresed);
                stickerButton.setImageResource(R.drawable.sticker_unpresed);
                // Opens the quotes picker. Its result is added by addStickerView22 from
                // Utils.quotePath.
                Intent in=new Intent(MainEditor.this,QuatesStickerActivity.class);
                startActivityForResult(in, RESULT_FROM_ADD_STICKER);
            }
        });
        // Shows the color strip in place of the slider and the other strip, and builds a new
        // adapter over the 25 thumbnails in imgarr each time the button is tapped.
        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quotesButton.setImageResource(R.drawable.qutoes_unpresed);
                BtnTattoo.setImageResource(R.drawable.cake_unpresed);
                color.setImageResource(R.drawable.color_presed);
                textButton.setImageResource(R.drawable.text_unpresed);
                stickerButton.setImageResource(R.drawable.sticker_unpresed);
                Utils.colorPosition=100;
                Utils.fono=100;
                colorView.setVisibility(View.VISIBLE);
                slider_my_view.setVisibility(View.GONE);
                hairView.setVisibility(View.GONE);
                adpt = new color_adapter(getApplicationContext(), imgarr);
                color_list.setAdapter(adpt);
            }
        });
        // The tapped position indexes both imgarr and colorcode. Both arrays hold 25 entries, so
        // each thumbnail maps to the color code at the same index.
        color_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Utils.colorPosition=position;
                adpt.notifyDataSetChanged();
                // Tinting needs at least one cap sticker in mViews and more than one child in
                // flEditor. Without a current cap sticker it only shows a hint.
                if(mViews.size()>0 && flEditor.getChildCount()>1){
                    if(mCurrentView!=null) {
                        Utils.pos = position;
                        // The current sticker's index in mViews finds its untinted source in
                        // BitArray. Tinting always starts from that source, so picking red and
                        // then blue gives blue, not a mix of the two.
                        int locPos = mViews.indexOf(mCurrentView);
                        int newColor = Color.parseColor(colorcode[Utils.pos]);
                        Utils.bm = BitArray.get(locPos);
                        // Position 0 maps to "#f44336", which Color.parseColor turns into opaque
                        // 0xFFF44336, and the tint is built from that before it replaces the
                        // sticker's bitmap.
                        clrbit = changeImageColor(Utils.bm, newColor);
                        mCurrentView.setcolor(clrbit);
                    }else{
                        Toast.makeText(getApplicationContext(),"Please Select Cap!",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(getApplicationContext(),"Please Select Cap from Cap Style List!",Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    //....................method for Action Pop Up window..............
    public void ShowActionPopup(){
        // Builds the bottom text-entry popup, 125 px high and focusable, and an EmojiconsPopup
        // anchored at root_view that offers emoji, fonts and the color strip. When a text view is
        // selected, every edit goes straight to tview. Otherwise the text collects in
        // Utils.typedText and a new DragTextView is created on submit.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_addtext, null);
        final EmojiconEditText emojiconEditText = layout.findViewById(R.id.emojicon_edit_text);
        final View rootView=findViewById(R.id.root_view);
        final ImageView emojiButton = layout.findViewById(R.id.emoji_btn);
        final ImageView submitBtn = layout.findViewById(R.id.submit_btn);
        final ImageView colorBtn = layout.findViewById(R.id.color_btn);
        popupEditText = new PopupWindow(layout, LayoutParams.MATCH_PARENT, 125, true);
        popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // When an existing text view is being edited, the field starts with its current text.
        if(selectview!=null){
            emojiconEditText.setText(tview.getTextString().toString());
        }
        popupEditText.setBackgroundDrawable(new BitmapDrawable());
        popupEditText.setContentView(layout);
        popupEditText.setOutsideTouchable(true);
        popupEditText.setFocusable(true);popupEditText.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
        final EmojiconsPopup popup = new EmojiconsPopup(rootView, this, this);
        // When the field gains focus the soft keyboard is forced open, and when it loses focus the
        // keyboard is hidden from this window.
        emojiconEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                {InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    mgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT); }
                else {
                    InputMethodManager mgr1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    mgr1.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    mgr1.hideSoftInputFromWindow(v.getWindowToken(), 0);  }
            }
        });
        popup.setSizeForSoftKeyboard();
        emojiconEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {
                // Every change is stored in Utils.typedText and, when a view is selected, pushed live to
                // that text view. Submit therefore needs no extra step for existing text.
                Utils.typedText = emojiconEditText.getText().toString();
                if (selectview != null) {
                    tview.SetTextString(emojiconEditText.getText().toString(), "Add Text");
                    tview.setTypeface(tf1);
                    tview.SetTextColor(emojiconEditText.getCurrentTextColor());
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s1, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s1) { }
        });
        // The color strip reads a color only on ACTION_MOVE, so the user picks by dragging.
        // Returning true consumes ACTION_DOWN as well, which is what keeps the later move events
        // coming to this listener.
        Util.color_img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        downx = event.getX();
                        downy = event.getY();break;
                    case MotionEvent.ACTION_UP:
                        upx = event.getX();
                        upy = event.getY();
                        Util.color_img.invalidate(); break;
                    case MotionEvent.ACTION_MOVE:
                        // Clamps x to the width of colorbits: on a 500-pixel-wide strip a touch at
                        // -20 samples column 0 and a touch at 620 samples column 499.
                        int touchedX = Math.max(0, Math.min((int)event.getX(), colorbits.getWidth() - 1));
                        // y is a field that starts at 0, and a negative value is raised to 1, so
                        // getPixel never gets a row below 0.
                        if(y<0){
                            y=1;
                        }
                        // The color is sampled from colorbits at the touched x, kept inside the bitmap
                        // width, on row y.
                        int touchedRGB = colorbits.getPixel(touchedX, y);
                        // The sampled channels become the text color of the input field and, when
                        // a text view is selected, of that view as well.
                        red=Color.red(touchedRGB);
                        blue=Color.blue(touchedRGB);
                        green=Color.green(touchedRGB);
                        emojiconEditText.setTextColor(Color.rgb(red, green, blue));
                        if(selectview!=null){
                            tview.SetTextColor(Color.rgb(red, green, blue));
                        }
                        break;
                }
                return true;
            }
        });
        // When the emoji popup closes, the toggle icon switches back from the keyboard image to
        // the font image.
        popup.setOnDismissListener(new OnDismissListener()
        {
            @Override
            public void onDismiss() {
                changeEmojiKeyboardIcon(emojiButton, R.drawable.font);
            } });
        // Closing the keyboard also closes the emoji popup and restores the toolbar row hidden by
        // the text button.
        popup.setOnSoftKeyboardOpenCloseListener(new OnSoftKeyboardOpenCloseListener() {
            @Override
            public void onKeyboardOpen(int keyBoardHeight) { }
            @Override
            public void onKeyboardClose() {
                if(popup.isShowing())
                    popup.dismiss();
                if(firstrow.getVisibility()==View.GONE){
                    firstrow.setVisibility(View.VISIBLE);
                }
            }
        });
        popup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener()
        {
            @Override
            public void onEmojiconClicked(Emojicon emojicon)
            {
                if (emojiconEditText == null || emojicon == null)
                {
                    return;
                }

                // The emoji replaces the current selection. For "cake" with a selection from 1 to
                // 3 the result is "c" + emoji + "e". min and max make a backward selection, with
                // start 3 and end 1, behave the same way. A negative start means there is no
                // cursor, and then the emoji is appended.
                int start = emojiconEditText.getSelectionStart();
                int end = emojiconEditText.getSelectionEnd();
                if (start < 0)
                {
                    emojiconEditText.append(emojicon.getEmoji());
                }
                else
                {
                    emojiconEditText.getText().replace(Math.min(start, end),
                            Math.max(start, end), emojicon.getEmoji(), 0,
                            emojicon.getEmoji().length());
                }
            }
        });
        popup.setOnFontClickedListener(new EmojiconGridView.OnFontClickedListener() {
            @Override
            public void onFontClicked(String s) {
                // The font file is loaded from the "fonts/" asset folder. tf1 keeps it, so the
                // text watcher and addText11 apply the same typeface to text views created or
                // edited later.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/"+s);
                tf1=typeface;
                emojiconEditText.setTypeface(tf1);
                if(selectview!=null){
                    tview.setTypeface(tf1);
                }
            }

        });popup.setonclick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),"hii",2000).show();
            }
        });
        popup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {
            @Override
            public void onEmojiconBackspaceClicked(View v) {
                // Each click deletes one character as a single key press.
                KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                emojiconEditText.dispatchKeyEvent(event);}
        });emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Try toggling emojicon popup
                Util.gridview.setVisibility(View.VISIBLE);
                if (!popup.isShowing())
                {
                    if (popup.isKeyBoardOpen())
                    {
                        popup.showAtBottom();
                        changeEmojiKeyboardIcon(emojiButton,R.drawable.keyboard);
                    }else{
                        emojiconEditText.setFocusableInTouchMode(true);
                        emojiconEditText.requestFocus();
                        popup.showAtBottomPending();
                        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(emojiconEditText, InputMethodManager.SHOW_IMPLICIT);changeEmojiKeyboardIcon(emojiButton,R.drawable.keyboard);
                    }
                }else{ popup.dismiss(); }
            }
        });colorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the emoji button but hides the grid and shows the color strip, so the
                // same popup area switches between emoji and colors.
                Util.gridview.setVisibility(View.GONE);
                //Try toggling emojicon popup
                if (popup.isKeyBoardOpen())
                {
                    popup.showAtBottom();
                    changeEmojiKeyboardIcon(emojiButton, R.drawable.keyboard);
                }else{
                    Util.color_img.setVisibility(View.VISIBLE);
                    emojiconEditText.setFocusableInTouchMode(true);
                    emojiconEditText.requestFocus();
                    popup.showAtBottomPending();
                    final InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(emojiconEditText, InputMethodManager.SHOW_IMPLICIT);changeEmojiKeyboardIcon(emojiButton,R.drawable.keyboard); }
            }
        });submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit closes both popups and restores the toolbar. A new text layer and text
                // view are created only when none is selected, because a selected view has already
                // received every change through the text watcher.
                popupEditText.dismiss();
                firstrow.setVisibility(View.VISIBLE);
                popup.dismiss();
                if(selectview==null) {
                    addTextManagerView(widthnew, heightnew);
                    addText11();
                }
            }
            // Creates a centered FrameLayout the size of the square editor (fields w by h) and
            // adds it on top of every layer already in flEditor.
            private void addTextManagerView(int w1,int h2) {
                flTextManager=new FrameLayout(getApplicationContext());
                flTextManager.setLayoutParams(new FrameLayout.LayoutParams(w,h));
                LayoutParams lp = new LayoutParams(w,h);
                lp.gravity = Gravity.CENTER;
                flTextManager.setLayoutParams(lp);
                flEditor.addView(flTextManager);
            }
            public int dpToPx(int dp) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // This version scales by xdpi over the default density of 160, so on a screen with
                // an xdpi of 320, 28 dp becomes 56 px.
                int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
                return px;
            }
            private void addText11() {
                // The placeholder text shows until Utils.typedText replaces it below.
                tview = new DragTextView(context,"DOUBLE TAP TO EDIT TEXT HERE...");
                // Sets the resize icon, the close icon and the border drawable, with a size of 28
                // dp in pixels.
                tview.intializeview(R.drawable.resize, R.drawable.close,R.drawable.border_textview,dpToPx(28));
                flTextManager.addView(tview);
                tview.setTypeface(tf1);
                tview.SetTextColor(emojiconEditText.getCurrentTextColor());
                // Utils.typedText holds what the watcher recorded, so the new view shows the typed
                // text instead of the placeholder.
                if(Utils.typedText!=null){
                    tview.SetTextString(Utils.typedText,"ADD TEXT");
                }
            }
        });
    }
    private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId){
        iconToBeChanged.setImageResource(drawableResourceId);
    }
    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is drawn at its intrinsic size
     * onto a new ARGB_8888 bitmap, so a 120x80 vector gives a 120x80 bitmap.
     */
    private Bitmap convertDrawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                Bitmap.Config.ARGB_8888);Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);return bitmap;
    }
    /**
     * mImageUri is a file URI built from the absolute path of mFileTemp.
     */
    public void imagesetPreview() {
        croppedImage = StartActivity.selectedImage;
        StartActivity.isFirstActivity = false;
        mImageUri= Uri.parse("file://" + mFileTemp.getAbsolutePath());
    }
    /**
     * Builds the exit dialog with a newly loaded banner and, when one has loaded, the native ad
     * cached by shownative_ad. Back only dismisses it, Yes goes to the start screen, and No opens
     * a store page.
     */
    public void showdialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.addialog);
        ImageView No = dialog.findViewById(R.id.noo);
        ImageView Yes = dialog.findViewById(R.id.yess);
        ImageView back = dialog.findViewById(R.id.n11);
        adview11 = dialog.findViewById(R.id.adView);
        AdRequest adRequest11 = new AdRequest.Builder().build();adview11.loadAd(adRequest11);
        native_adcontainer=dialog.findViewById(R.id.native_container);
        native_adcontainer.removeAllViews();
        if(adloaded){
            if(adView_native!=null){
                ///// Add NATIVE Ad
                ViewGroup parent = (ViewGroup) adView_native.getParent();
                if (parent != null) {
                    parent.removeView(adView_native);
                }
                native_adcontainer.addView(adView_native);
            }

        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); }
        }); Yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Yes returns to StartActivity and finishes this editor, so back does not return
                // here.
                Intent i = new Intent(MainEditor.this, StartActivity.class);
                MainEditor.this.startActivity(i);
                finish(); }
        }); No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final String appPackageName = "https://play.google.com/store/apps/developer?id=Sample+Studio";
                Uri uri = Uri.parse(appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the store page as a separate document with no history entry. If no
                // activity can handle the flagged intent, it retries with a plain ACTION_VIEW
                // intent for the same page.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try { MainEditor.this. startActivity(goToMarket); }
                catch (ActivityNotFoundException e) {
                    MainEditor.this. startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                }
            }
        });dialog.show();
    }
    /**
     * Loads the native ad used by the exit dialog and builds its view from dialog11. A load
     * failure sets adloaded to false. While no ad has arrived, adView_native stays null and
     * showdialog adds nothing.
     */
    public void shownative_ad() {
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getResources().getString(R.string.admob_native_id));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Destroy the previously loaded ad before replacing it.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;

                adView_native = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.dialog11, null);
                // The view is populated as soon as the ad arrives, so showdialog only has to
                // attach it.
                populateUnifiedNativeAdView(unifiedNativeAd, adView_native);

            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                adloaded = false;

            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Registers each asset view with the ad view, fills it or hides it when the asset is null, and
     * calls setNativeAd last so the ad binds to views that are already registered and filled.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAds, UnifiedNativeAdView adViews) {

        MediaView mediaView = adViews.findViewById(R.id.ad_media);

        adViews.setMediaView(mediaView);

        adViews.setHeadlineView(adViews.findViewById(R.id.ad_headline));
        adViews.setBodyView(adViews.findViewById(R.id.ad_body));
        adViews.setCallToActionView(adViews.findViewById(R.id.ad_call_to_action));
        adViews.setIconView(adViews.findViewById(R.id.ad_app_icon));
        adViews.setPriceView(adViews.findViewById(R.id.ad_price));
        adViews.setStarRatingView(adViews.findViewById(R.id.ad_stars));
        adViews.setStoreView(adViews.findViewById(R.id.ad_store));
        adViews.setAdvertiserView(adViews.findViewById(R.id.ad_advertiser));

        ((TextView) adViews.getHeadlineView()).setText(nativeAds.getHeadline());

        if (nativeAds.getBody() == null) {
            adViews.getBodyView().setVisibility(View.GONE);
        } else {
            adViews.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adViews.getBodyView()).setText(nativeAds.getBody());
        }

        if (nativeAds.getCallToAction() == null) {
            adViews.getCallToActionView().setVisibility(View.GONE);
        } else {
            adViews.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adViews.getCallToActionView()).setText(nativeAds.getCallToAction());
        }

        if (nativeAds.getIcon() == null) {
            adViews.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adViews.getIconView()).setImageDrawable(
                    nativeAds.getIcon().getDrawable());
            adViews.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAds.getPrice() == null) {
            adViews.getPriceView().setVisibility(View.GONE);
        } else {
            adViews.getPriceView().setVisibility(View.GONE);
            ((TextView) adViews.getPriceView()).setText(nativeAds.getPrice());
        }

        if (nativeAds.getStore() == null) {
            adViews.getStoreView().setVisibility(View.GONE);
        } else {
            adViews.getStoreView().setVisibility(View.GONE);
            ((TextView) adViews.getStoreView()).setText(nativeAds.getStore());
        }

        if (nativeAds.getStarRating() == null) {
            adViews.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adViews.getStarRatingView())
                    .setRating(nativeAds.getStarRating().floatValue());
            adViews.getStarRatingView().setVisibility(View.GONE);
        }

        if (nativeAds.getAdvertiser() == null) {
            adViews.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adViews.getAdvertiserView()).setText(nativeAds.getAdvertiser());
            adViews.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adViews.setNativeAd(nativeAds);

        nativeAds.getVideoController();
    }
    public void Strip_2_close() {
        Include_sliderview.setVisibility(View.GONE);
    }
    /**
     * Resets the selection state shared through Utils: it hides all borders, clears view_id and
     * closes the slider strip.
     */
    private void closeAll() {
        HideAllBorder();
        Utils.view_id = 0;
        Strip_2_close();
    }
    private void SelectTattoo() {
        openOptionsMenu();
    }
    protected static final int RESULT_LOAD_IMAGE = 0;

    /**
     * Dispatches picker results by request code. Cap, sticker and quote pickers add a layer, the
     * text editors add or update text, and code 7 replaces the background. Only RESULT_OK results
     * act, except the gallery branch, which checks its result code on its own.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent imageReturnedIntent) {
        // For a gallery pick, the file path is read from the MediaStore DATA column of the
        // returned URI and kept in Utility_ex together with the URI.
        if (requestCode == RESULT_FROM_GALLERY) {
            if (resultCode == RESULT_OK) {
                if (imageReturnedIntent != null) {
                    Uri selectedImage = imageReturnedIntent.getData();

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex1 = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex1);
                    Utility_ex.pth = picturePath;
                    Utility_ex.image = selectedImage;
                    cursor.close();


                }

            }
        }
        if (resultCode == RESULT_OK && requestCode == REQ_CROP_IMAGE) {
        }else if(resultCode == RESULT_OK && requestCode==TATTOO_CODE){
            if (Utils.SelectedTattooName != null && Utils.SelectedTattooName.length() > 0) {
                if (Utils.SelectedTattooName.startsWith(("assets://"))) {
                    try {
                        d1 = Drawable.createFromStream(getAssets()
                                .open("cap sticker/" + Utils.SelectedTattooName.replace("assets://cap sticker/", "")), null);
                        Bitmap c = convertDrawableToBitmap(d1);
                        addStickerView(c);
                        BitArray.add(c);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    // The download runs off the UI thread; the sticker is added when it is done,
                    // and not at all when it fails.
                    final String url = Utils.SelectedTattooName;
                    new AsyncTask<Void, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(Void... params) {
                            return getBitmapFromURL(url);
                        }
                        @Override
                        protected void onPostExecute(Bitmap result) {
                            if (result != null) {
                                bit = result;
                                addStickerView(bit);
                                BitArray.add(bit);
                            }
                        }
                    }.execute();
                }
                // This bookkeeping runs at once, even for a URL whose sticker appears only after
                // the download finishes.
                Utils.positions++;
                Utils.seekbar_progress.add(255);
                Utils.view_id = 0;
                Strip_2_close();
                HideAllBorder();
                Utils.SelectedTattooName = "";
            }
        }else if(resultCode == RESULT_OK && requestCode==TATTOO_CODE_TEXT){
            addStickerView11();
        }else if(resultCode == RESULT_OK && requestCode==RESULT_FROM_ADD_STICKER){
            addStickerView22();
        }else if (resultCode == RESULT_OK && requestCode == RESULT_FROM_ADDTEXT) {
            // Text from the add-text screen arrives in Utils.savedtxt and gets its own new text
            // layer.
            add_text(Utils.savedtxt);
            Utils.textadded = true;
        }else if(requestCode == 2020 && resultCode == RESULT_OK){
            if (imageReturnedIntent != null) {
                String picturePath1 = imageReturnedIntent.getStringExtra("myResult22");
                Bitmap cack = BitmapFactory.decodeFile(picturePath1);
            }
        }else if(resultCode==RESULT_OK && requestCode==Result_from_edittxt){
            Utils.textadded = true;
            if (selectview != null) {
                // Edits the selected text view with the saved text and color. A font other than
                // "default" is loaded as an asset path and applied too.
                selectview.SetTextString(Utils.savedtxt);
                selectview.SetTextColor(Utils.fontcolorcode);
                if(!Utils.fontname.equals("default")){
                    Typeface myTypeface1 = Typeface.createFromAsset(getApplicationContext().getAssets(),Utils.fontname);
                    selectview.SetTextFontStyle(myTypeface1);
                }
                if (selectview.getTextString().equals("")) {

                }
            }
        }

        else if(requestCode == 7 && resultCode == RESULT_OK)
        {
            if (imageReturnedIntent == null) {
            }
            else
            {
                // The cake picker's chosen path replaces Filepath, and cackeset reloads and
                // rescales the background from it.
                Filepath = imageReturnedIntent.getStringExtra("mainString");
                cackeset();
            }
        }
    }

    private int REQ_CROP_IMAGE = 786;



    /**
     * Moves edit mode from the previous plain sticker to this one, so only one plain sticker shows
     * edit controls at a time. setCurrentEdit22 and setCurrentEdit do the same for quotes and
     * caps.
     */
    private void setCurrentEdit11(StickerViews stickerView) {
        if (mCurrentView11 != null) {
            mCurrentView11.setInEdit(false);
        }
        mCurrentView11 = stickerView;
        mCurrentView11.setInEdit(true);
    }

    private void setCurrentEdit22(StickerViews stickerView) {
        if (mCurrentView22 != null) {
            mCurrentView22.setInEdit(false);
        }
        mCurrentView22 = stickerView;
        mCurrentView22.setInEdit(true);
    }

    /**
     * LightingColorFilter multiplies each channel by the chosen color's channel over 255 and then
     * adds 1, which is 0x000001 and so affects only blue. Alpha is unchanged. A white pixel tinted
     * with #f44336 becomes (244, 67, 55), and transparent pixels stay transparent.
     */
    private Bitmap changeImageColor(Bitmap sourceBitmap, int colorChanger) {
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        ColorFilter filter = new LightingColorFilter(colorChanger, 1);
        paint.setColorFilter(filter);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        return resultBitmap;
    }
    /**
     * The download is always scaled to 400x400 whatever its shape, so an 800x600 image is squashed
     * to a square. An IOException returns null, and the caller then skips adding the sticker.
     */
    private Bitmap getBitmapFromURL(String str) {
        try {
            URL url = new URL(str);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap mBitmap = Bitmap.createScaledBitmap( BitmapFactory.decodeStream(input),400,400,false);
            return mBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Hides the handles and borders of every image and text sticker held in the static Utils
     * lists.
     */
    private void HideAllBorder() {
        for (StickerImageView temp : Utils.Stricker_list) {
            temp.hideButtonAndBorder();

        }
        for (StickerTextView temp : Utils.Stricker_text_list) {
            temp.hideButtonAndBorder();

        }

    }
    /**
     * Returns null when the query gives no row. Otherwise it returns the DATA column of the first
     * row.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        String path = null;
        if (cursor.moveToFirst()) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(column_index);
        }
        cursor.close();
        return path;
    }

    /**
     * Maps the EXIF orientation tag to a clockwise rotation of 90, 180 or 270 degrees. Any other
     * value, including the mirrored orientations, and any read error give 0.
     */
    public static int getImageOrientation(String imagePath) {
        int rotate = 0;
        try {
            File imageFile = new File(imagePath);
            ExifInterface exif =
                    new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) { case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270; break;
                case ExifInterface.ORIENTATION_ROTATE_180:rotate = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_90: rotate = 90; break;
            }
        } catch (IOException e) { e.printStackTrace(); }
        return rotate;
    }
    /**
     * Copies the whole file through channels with a single transferTo from position 0 to the
     * source size.
     */
    public void copy(File src, File dst) throws IOException {
        FileInputStream inStream = new FileInputStream(src);FileOutputStream outStream = new FileOutputStream(dst);
        FileChannel inChannel = inStream.getChannel();FileChannel outChannel = outStream.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close(); outStream.close(); }
    ////
    private Bitmap decodeUri(String selectedImageUri) throws FileNotFoundException{
// Decode image size
        BitmapFactory.Options o=new BitmapFactory.Options();o.inJustDecodeBounds=true;BitmapFactory.decodeFile(selectedImageUri, o);
// The new size we want to scale to
        final int REQUIRED_WIDTH=w; final int REQUIRED_HIGHT=h;
        // The first decode only fills in the dimensions. The target is the square editor size w by
        // h, and the static portrait flag is set whenever the height is at least the width.
        int height_tmp=o.outHeight,width_tmp=o.outWidth;
        int scale=1;if(height_tmp<width_tmp){portrait=false;}else{portrait=true;}
        if (height_tmp > REQUIRED_HIGHT || width_tmp > REQUIRED_WIDTH) {
            // Largest power of two that keeps both halved sides above the target size
            final int halfHeight = height_tmp / 2;
            final int halfWidth = width_tmp / 2;
            while ((halfHeight / scale) > REQUIRED_HIGHT && (halfWidth / scale) > REQUIRED_WIDTH) {
                scale *= 2;
            }
        }
// Decode with inSampleSize
        BitmapFactory.Options o2=new BitmapFactory.Options();
        // For a 4000x3000 image and a 1080 target, the halves are 2000 and 1500. Scale 1 passes
        // both tests and doubles to 2, then 750 fails, so scale stays 2 and the decode gives about
        // 2000x1500.
        o2.inSampleSize=scale;
        return BitmapFactory.decodeFile(selectedImageUri, o2);


    }
    ////
    @Override
    public void onDestroy() {
        mWakeLock.release();
        super.onDestroy();
        System.gc();
    }
    @Override
    public void onPause() {
        // The lock is released while the activity is paused so it does not keep the screen bright
        // behind another app. onResume acquires it again.
        if (mWakeLock != null)
            mWakeLock.release();
        super.onPause();
    }
    @Override
    public void onResume() {
        if (mWakeLock != null)
            mWakeLock.acquire();
        super.onResume();
    }
    /**
     * Maps the 1-based Utils.view_id to an index into Utils.Stricker_list and
     * Utils.seekbar_progress, sets that sticker's transparency and stores the progress. Any
     * exception, including an index outside the lists, is caught and printed.
     */
    SeekBar.OnSeekBarChangeListener Seekbar_changeListner = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {


        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @SuppressLint("NewApi")
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            try {
                if (Utils.Stricker_list.size() > 0) {
                    Utils.Stricker_list.get(Utils.view_id - 1).setTransparency(progress);
                    Utils.seekbar_progress.set(Utils.view_id - 1, progress);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            Log.d("main", "progress:" + progress);

        }
    };
    @Override
    public void onAddViewListener(DragTextView AddedView) {
        // Records the text view reported as added or selected. The popup and the delete, tap and
        // layout callbacks act on it.
        selectview=AddedView;
    }DragTextView tview;public static MainEditor act=null;

    @Override
    public void onTextDeleteTapListener() {
        // Removes the selected text view from the current text layer and clears the selection, so
        // the next submit creates a new view.
        if(selectview!=null){
            flTextManager.removeView(selectview);
            selectview=null;
        }
    }
    @Override
    public void onLayoutParamsTvModified(LayoutParams params) {
        if(selectview!=null){
            selectview.setLayoutParmasExistView(params);
        }
    }@Override
    public void onSingleTapOnTextView() {
        // A single tap opens the text popup to edit this view and shows its border while it is
        // being edited.
        firstrow.setVisibility(View.GONE);
        ShowActionPopup();
        selectview.ShowBorderView(R.drawable.border_textview);
    }@Override
    public void onDoubleTapOnTextView() {
        if (selectview != null) {
            selectview.ShowBorderView(R.drawable.border_textview);
        }
    }
    @Override
    public boolean onSizeLessExceed(boolean b) {
        // Always returns false for any input.
        return false;
    }
    @Override
    public void onTextTopTapListener() {

    }
    @Override
    public void onTapListener(View v) {
    }
    /**
     * Converts dp to pixels with the display density, so 28 dp at density 2.0 gives 56 px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * getApplicationContext().getResources().getDisplayMetrics().density);
    }
    /**
     * Each call adds a new full-size text layer above the existing ones and makes it the target of
     * later text additions.
     */
    private void addTextManagerView(int width, int height) {
        flTextManager = new FrameLayout(this);
        flTextManager.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        flEditor.addView(flTextManager);
    }
    /**
     * Rebuilds all text views from iEditInfo.textarr into the current text layer, restoring each
     * view's text, color, layout and rotation. Borders are hidden and selectview is left null, so
     * nothing is selected after the rebuild.
     */
    private void setTextPreviewInfo() {

        if (flTextManager != null) {
            flTextManager.removeAllViews();


            if (iEditInfo.textarr != null) {
                DragTextView oDragTv = null;
                int textSize = iEditInfo.textarr.size();
                for (int i = 0; i < textSize; i++) {
                    selectview=null;
                    oDragTv = new DragTextView(MainEditor.this,"Some \nText Here...");
                    oDragTv.SetTextString(iEditInfo.textarr.get(i).usertext);
                    oDragTv.SetTextColor(iEditInfo.textarr.get(i).usercolor);
                    iEditInfo.textarr.get(i).userfont.equals("");
                    oDragTv.setLayoutParmasExistView(iEditInfo.textarr.get(i).params, iEditInfo.textarr.get(i).paramsRotation);
                    flTextManager.addView(oDragTv);
                    selectview=null;
                    oDragTv.HideBorderView();
                }
            }
        }
    }
    /**
     * Adds a cap sticker: the only sticker kind that can be tinted and given opacity from the
     * slider. Callers must add the matching source bitmap to BitArray right after, so the two
     * lists stay aligned.
     */
    private void addStickerView(Bitmap bitmap) {
        final StickerViews stickerView = new StickerViews(this);
        stickerView.setBitmap(bitmap);
        stickerView.setOperationListener(new StickerViews.OperationListener() {

            @Override
            public void onDeleteClick() {
                // BitArray is trimmed first, while stickerView is still in mViews and indexOf can
                // find it. Removing from mViews first would make indexOf return -1.
                BitArray.remove(mViews.indexOf(stickerView));
                mViews.remove(stickerView);
                flEditor.removeView(stickerView);
                // A deleted sticker is no longer current, so a color asks for one to be selected.
                if (mCurrentView == stickerView) {
                    mCurrentView = null;
                }
            }
            @Override
            public void onEdit(StickerViews stickerView) {
                setCurrentEdit(stickerView);
            }
            @Override
            public void onTop(StickerViews stickerView) {
                int position = mViews.indexOf(stickerView);
                // Moves the sticker, and its BitArray entry with it, to the end of mViews. A
                // sticker that is already last is left alone.
                if (position == mViews.size() - 1) {
                    return;
                }
                // With mViews as [A, B, C] and A brought to the top, A is removed from index 0 and
                // appended to give [B, C, A], and BitArray's entry 0 moves to the end the same
                // way.
                StickerViews stickerTemp = (StickerViews) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
                BitArray.add(BitArray.remove(position));
            }
        });

        // The sticker view spans the whole editor and is added above all existing layers.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flEditor.addView(stickerView, lp);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);

        // seek bar work

        slider_view_seek_bar.setMax(100);
        // The slider opens at the last opacity the user chose, or at 100 when none has been chosen
        // yet.
        if(alpha>0){
            slider_view_seek_bar.setProgress(alpha);
        }else{
            slider_view_seek_bar.setProgress(100);
        }
        // The listener is replaced on every add. It always acts on mCurrentView, so the slider
        // changes the selected cap and not necessarily the one just added. A progress of 40 sets
        // an alpha of 0.4.
        slider_view_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                alpha = progress;
                mCurrentView.setALPHA(alpha/100f);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // setCurrentEdit ran just above, so mCurrentView is the sticker that was just added.
        stickerList.add(mCurrentView);
    }
    /**
     * Adds a sticker from the asset path in Utils.stickerPath, set by the StickerviewAct result. It is
     * tracked in mViews11, uses mCurrentView11 as its selection and is never tinted.
     */
    private void addStickerView11() {
        final StickerViews stickerView = new StickerViews(this);
        try {
            if (Utils.stickerPath != null) {
                Drawable drawable = Drawable.createFromStream(getAssets()
                        .open(Utils.stickerPath), null);
                Bitmap c = convertDrawableToBitmap(drawable);
                stickerView.setBitmap(c);
                // Utils.stickerPath is consumed here and cleared once the bitmap is set, so the same path
                // is not applied twice.
                Utils.stickerPath = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        stickerView.setOperationListener(new StickerViews.OperationListener() {

            @Override
            public void onDeleteClick() {
                mViews11.remove(stickerView);
                flEditor.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerViews stickerView11) {
                // mCurrentView11 is not null here, because setCurrentEdit11 set it when this
                // sticker was added and delete does not clear it.
                mCurrentView11.setInEdit(false);mCurrentView11 = stickerView11;
                mCurrentView11.setInEdit(true);
            }

            @Override
            public void onTop(StickerViews stickerView11) {
                int position = mViews11.indexOf(stickerView11);
                if (position == mViews11.size() - 1) {
                    return;
                }
                StickerViews stickerTemp = (StickerViews) mViews11.remove(position);
                mViews11.add(mViews11.size(), stickerTemp);
            }
        });

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flEditor.addView(stickerView, lp);
        mViews11.add(stickerView);
        setCurrentEdit11(stickerView);
    }
    /**
     * Adds a quote sticker from the asset path in Utils.quotePath. It is tracked in mViews22 and uses
     * mCurrentView22 as its selection.
     */
    @SuppressLint("WrongConstant")
    private void addStickerView22() {
        final StickerViews stickerView = new StickerViews(this);
        try {
            if (Utils.quotePath != null) {
                Drawable drawable = Drawable.createFromStream(getAssets()
                        .open(Utils.quotePath), null);
                Bitmap c = convertDrawableToBitmap(drawable);
                stickerView.setBitmap(c);
                // Utils.quotePath is consumed here and cleared once the bitmap is set.
                Utils.quotePath = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } stickerView.setOperationListener(new StickerViews.OperationListener() {

            @Override
            public void onDeleteClick() {
                mViews22.remove(stickerView);
                flEditor.removeView(stickerView); }

            @Override
            public void onEdit(StickerViews stickerView22) {
                // mCurrentView22 was set by setCurrentEdit22 when this sticker was added, so
                // switching edit mode to the tapped quote needs no null check.
                mCurrentView22.setInEdit(false);
                mCurrentView22 = stickerView22;
                mCurrentView22.setInEdit(true); }
            @Override
            public void onTop(StickerViews stickerView22) {
                int position = mViews22.indexOf(stickerView22);
                if (position == mViews22.size() - 1) {
                    return;
                }
                StickerViews stickerTemp = (StickerViews) mViews22.remove(position);
                mViews22.add(mViews22.size(), stickerTemp); }
        });
       final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flEditor.addView(stickerView, lp);
        mViews22.add(stickerView);
        setCurrentEdit22(stickerView);
    }

    /**
     * mViews holds cap stickers, parallel to BitArray, while mViews11 holds plain stickers and
     * mViews22 holds quote stickers. Each list only records order and is changed by its own delete
     * and bring-to-top handlers.
     */
    private ArrayList<View> mViews = new ArrayList<View>();private ArrayList<View> mViews11 = new ArrayList<View>();
    private ArrayList<View> mViews22 = new ArrayList<View>();
    private void setCurrentEdit(StickerViews stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }
    /**
     * These are the 25 thumbnails of the color list; entry i shows the color at colorcode[i].
     */
    int[] imgarr = {R.drawable.thumb_1,R.drawable.thumb_2, R.drawable.thumb_3,
            R.drawable.thumb_4,R.drawable.thumb_5,R.drawable.thumb_6,R.drawable.thumb_7,R.drawable.thumb_8,
            R.drawable.thumb_9,R.drawable.thumb_10,R.drawable.thumb_11,R.drawable.thumb_12,R.drawable.thumb_13
            ,R.drawable.thumb_14,R.drawable.thumb_15,R.drawable.thumb_16,R.drawable.thumb_17,R.drawable.thumb_18
            ,R.drawable.thumb_19,R.drawable.thumb_20,R.drawable.thumb_21,R.drawable.thumb_22,R.drawable.thumb_23
            ,R.drawable.thumb_24,R.drawable.thumb_25};private static final int RESULT_FROM_ADD_STICKER = 2050;
    /**
     * These are the 25 color codes tinted onto cap stickers, indexed by the color list position
     * stored in Utils.pos.
     */
    AdRequestHandler_Fb adhandler_fb;String[] colorcode={"#f44336", "#e91e63", "#363f45", "#9b23af", "#6639b6", "#2095f2",
            "#00bbd3","#009587", "#00bbd3", "#4bae4f", "#8ac249","#ccdb38", "#fec006", "#fe9700", "#aa5747", "#5f7c8a"
            , "#03a9f4","#673ab7","#28324e","#571c56","#2a7980","#382514", "#fd7400", "#be1103" ,"#fcae88"};ArrayList<DragTextView> dList = new ArrayList<DragTextView>();

    /**
     * Source of the saved text entries that setTextPreviewInfo rebuilds.
     */
    IEditImageInfo iEditInfo = new IEditImageInfo();
    TextManagerListener listener;
    /**
     * portrait is set by decodeUri whenever the image height is at least its width.
     */
    static boolean portrait;
    static int rotate;

    /**
     * Initializes the mobile ads library and loads the native ad that is shown in this screen. It
     * uses the activity's native_container, which is a different view from the dialog's container
     * with the same id in showdialog.
     */
    public void shownative_ad11() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(),
                getResources().getString(R.string.admob_native_id));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Destroy the previously loaded ad before replacing it.
                if (nativeAd11 != null) {
                    nativeAd11.destroy();
                }
                nativeAd11 = unifiedNativeAd;
                FrameLayout frameLayout =
                        findViewById(R.id.native_container);
                UnifiedNativeAdView adViews = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.nativeview11, null);
                populateUnifiedNativeAdView11(unifiedNativeAd, adViews);
                // The container is emptied before each fill, so only the newest ad shows. After a
                // load failure adloaded11 is false and the container is left empty.
                frameLayout.removeAllViews();
                if (adloaded11) {
                    frameLayout.addView(adViews);
                }
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                adloaded11 = false;

            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Fills the smaller in-screen ad layout, which has a headline, a call to action, an icon and
     * the advertiser. Each optional asset is hidden when it is null.
     */
    private void populateUnifiedNativeAdView11(UnifiedNativeAd nativeAds, UnifiedNativeAdView adViews) {

        MediaView mediaView = adViews.findViewById(R.id.ad_media);

        adViews.setMediaView(mediaView);

        adViews.setHeadlineView(adViews.findViewById(R.id.ad_headline));
        adViews.setCallToActionView(adViews.findViewById(R.id.ad_call_to_action));
        adViews.setIconView(adViews.findViewById(R.id.ad_app_icon));
        adViews.setAdvertiserView(adViews.findViewById(R.id.ad_advertiser));

        ((TextView) adViews.getHeadlineView()).setText(nativeAds.getHeadline());

        if (nativeAds.getCallToAction() == null) {
            adViews.getCallToActionView().setVisibility(View.GONE);
        } else {
            adViews.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adViews.getCallToActionView()).setText(nativeAds.getCallToAction());
        }

        if (nativeAds.getIcon() == null) {
            adViews.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adViews.getIconView()).setImageDrawable(
                    nativeAds.getIcon().getDrawable());
            adViews.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAds.getAdvertiser() == null) {
            adViews.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adViews.getAdvertiserView()).setText(nativeAds.getAdvertiser());
            adViews.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adViews.setNativeAd(nativeAds);

    }
    /**
     * Each call adds a new text layer the size of the editor and places a text view showing
     * savedtxt in it.
     */
    public void add_text(String savedtxt) {
        addTextManagerView(w, h);
        tview = new DragTextView(this, savedtxt);
        tview.intializeview(R.drawable.resize, R.drawable.close, R.drawable.border_textview, dpToPx(28));
        flTextManager.addView(tview);
    }

}
