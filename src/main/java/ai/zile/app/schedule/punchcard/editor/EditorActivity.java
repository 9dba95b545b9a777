package ai.zile.app.schedule.punchcard.editor;

import ai.zile.app.base.dialog.ConfirmDialog;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.AlbumUtils;
import ai.zile.app.base.utils.CameraHelper;
import ai.zile.app.base.utils.FilePathUtil;
import ai.zile.app.base.utils.MatisseImageLoader;
import ai.zile.app.base.utils.AppSettingsUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.autoview.ColorPickerView;
import ai.zile.app.schedule.autoview.RichEditor;
import ai.zile.app.schedule.bean.UploadUrlBean;
import ai.zile.app.schedule.databinding.ScheduleFragmentPunchcardEditorBinding;
import ai.zile.app.schedule.punchcard.PunchCardViewModel;
import ai.zile.app.schedule.punchcard.dialog.ToastDialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditorActivity extends BaseActivity<PunchCardViewModel, ScheduleFragmentPunchcardEditorBinding> implements View.OnClickListener {
    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState for the check id, the
     * upload map and the editor HTML.
     */
    private static String checkIdKey = "checkIdTag";
    private static String localImgMapKey = "localImgMapRemoteTag";
    private static String webViewHtmlKey = "webViewStringTag";
    private static String titleKey = "titleTag";
    private RichEditor editor;
    private CameraHelper picturePicker;
    /**
     * Created on the first video upload and reused afterwards; the upload callback dismisses it on
     * both success and failure.
     */
    ToastDialog uploadDialog;
    private ImageView boldButton;
    private TextView colorPreview;
    private LinearLayout colorPanel;
    /**
     * Each toolbar flag records which icon its button shows. It flips on every click of that
     * button and is never read back from the editor's own formatting state.
     */
    boolean isBoldOn = false;
    /**
     * Set in onClick before a show or hide animation starts and cleared in the animation's end
     * listener, so taps during a run are ignored.
     */
    boolean isColorPanelAnimating = false;
    /**
     * Measured once in bindViews and used as the target height of the show animation.
     */
    private int colorPanelHeight;
    private TextView previewButton;
    private ImageView orderedListButton;
    private ImageView unorderedListButton;
    boolean isOrderedListOn = false;
    boolean isUnorderedListOn = false;
    private ImageView underlineButton;
    private ImageView italicButton;
    boolean isUnderlineOn = false;
    boolean isItalicOn = false;
    private ImageView alignLeftButton;
    private ImageView alignRightButton;
    private ImageView alignCenterButton;
    boolean isAlignLeftOn = false;
    boolean isAlignRightOn = false;
    boolean isAlignCenterOn = false;
    private ImageView indentButton;
    private ImageView outdentButton;
    boolean isIndentOn = false;
    boolean isOutdentOn = false;
    private ImageView blockquoteButton;
    boolean isBlockquoteOn = false;
    private ImageView strikethroughButton;
    boolean isStrikethroughOn = false;
    private ImageView superscriptButton;
    private ImageView subscriptButton;
    boolean isSuperscriptOn = false;
    boolean isSubscriptOn = false;
    private TextView insertImageButton;
    private TextView insertVideoButton;
    /**
     * Created in initData, and created again in onActivityResult if a video result arrives while
     * it is still null.
     */
    protected Handler mainHandler;
    /**
     * Read from the "checkId" extra with a default of -1, passed to every getUploadUrl request,
     * and carried across state restore.
     */
    int checkId = -1;
    // Local "file://" URL -> uploaded remote URL (null while the upload is pending)
    private HashMap<String, String> uploadedUrls = new HashMap();

    /**
     * Also sets up the status bar through initImmersionBar, so that setup runs whenever the base
     * class asks for the layout id.
     */
    @Override
    protected int getLayoutId() {
        initImmersionBar();
        return R.layout.schedule_fragment_punchcard_editor;
    }

    /**
     * bindViews fills the view fields that setClickListeners then uses, so these two calls must
     * stay in this order. initEditor assigns editor, which initData and the color picker listener
     * depend on.
     */
    @Override
    protected void initView() {
        initBaseView();
        bindViews();
        setClickListeners();
        initEditor();
        initColorPicker();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Loads the caller's HTML into the editor and creates the main-thread handler that later
     * delays video insertion.
     */
    @Override
    protected void initData() {
        super.initData();
        String familyFunParams = getIntent().getStringExtra("textInfo");
        Log.d("mEditor", "html文本 familyFunParams：" + familyFunParams);
        this.checkId = getIntent().getIntExtra("checkId", -1);
        // The prefix adds a CSS rule that makes every img full width. Preview strips exactly this
        // string, so both literals must stay identical. For example, "<p>hi</p>" is loaded as the
        // prefix followed by "<p>hi</p>". A missing extra is appended by string concatenation as
        // the text "null".
        this.editor.setHtml("</Div><head><style>img{ width:100% !important;}</style></head>" + familyFunParams);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Binds the activity into the layout, shows the "title" extra, and sets the editor's font,
     * colors, padding and placeholder before giving it focus.
     */
    private void initEditor() {
        this.binding.setActivity(this);
        String title = getIntent().getStringExtra("title");
        this.binding.tvTitle.setText(title);
        this.editor = this.binding.richEditor;
        this.editor.setEditorFontSize(18);
        this.editor.setEditorFontColor(Color.BLACK);
        this.editor.setEditorBackgroundColor(Color.WHITE);
        this.editor.setPadding(10, 10, 10, 10);
        this.editor.setPlaceholder("请输入编辑内容");
        // When the content becomes empty, the style prefix is written back so that images inserted
        // later still receive the full-width rule.
        this.editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Log.e("EditorActivity", "onTextChange: " + text);
                if (text.length() == 0) {
                    EditorActivity.this.editor.setHtml("</Div><head><style>img{ width:100% !important;}</style></head>");
                }
            }
        });
        this.editor.focusEditor();
    }

    /**
     * Each color change paints the preview swatch and applies the color to the editor's text
     * through setTextColor. Touch start and stop events are ignored.
     */
    private void initColorPicker() {
        ColorPickerView colorPickerView = findViewById(R.id.cpv_main_color);
        colorPickerView.setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                EditorActivity.this.colorPreview.setBackgroundColor(color);
                EditorActivity.this.editor.setTextColor(color);
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {
            }
        });
    }

    /**
     * Copies binding views into fields, then measures the color panel once so its height is known
     * before the panel is first shown.
     */
    private void bindViews() {
        this.boldButton = this.binding.buttonBold;
        this.colorPreview = this.binding.buttonTextColor;
        this.colorPanel = this.binding.llMainColor;
        this.previewButton = this.binding.tvMainPreview;
        this.insertImageButton = this.binding.buttonImage;
        this.orderedListButton = this.binding.buttonListOl;
        this.unorderedListButton = this.binding.buttonListUl;
        this.underlineButton = this.binding.buttonUnderline;
        this.italicButton = this.binding.buttonItalic;
        this.alignLeftButton = this.binding.buttonAlignLeft;
        this.alignRightButton = this.binding.buttonAlignRight;
        this.alignCenterButton = this.binding.buttonAlignCenter;
        this.indentButton = this.binding.buttonIndent;
        this.outdentButton = this.binding.buttonOutdent;
        this.blockquoteButton = this.binding.actionBlockquote;
        this.strikethroughButton = this.binding.actionStrikethrough;
        this.superscriptButton = this.binding.actionSuperscript;
        this.subscriptButton = this.binding.actionSubscript;
        this.insertVideoButton = this.binding.insertVideo;
        measureColorPanel();
    }

    /**
     * UNSPECIFIED specs give the panel's natural height without a laid-out parent, so this works
     * before the first layout pass.
     */
    private void measureColorPanel() {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        this.colorPanel.measure(widthMeasureSpec, heightMeasureSpec);
        // The measured height is already in pixels. The show animation grows the panel from 0 to
        // this value.
        this.colorPanelHeight = this.colorPanel.getMeasuredHeight();
    }

    /**
     * Every toolbar view routes to this activity's onClick, which dispatches on the view id.
     */
    private void setClickListeners() {
        this.boldButton.setOnClickListener(this);
        this.colorPreview.setOnClickListener(this);
        this.previewButton.setOnClickListener(this);
        this.insertImageButton.setOnClickListener(this);
        this.orderedListButton.setOnClickListener(this);
        this.unorderedListButton.setOnClickListener(this);
        this.underlineButton.setOnClickListener(this);
        this.italicButton.setOnClickListener(this);
        this.alignLeftButton.setOnClickListener(this);
        this.alignRightButton.setOnClickListener(this);
        this.alignCenterButton.setOnClickListener(this);
        this.indentButton.setOnClickListener(this);
        this.outdentButton.setOnClickListener(this);
        this.blockquoteButton.setOnClickListener(this);
        this.strikethroughButton.setOnClickListener(this);
        this.superscriptButton.setOnClickListener(this);
        this.subscriptButton.setOnClickListener(this);
        this.insertVideoButton.setOnClickListener(this);
    }

    /**
     * Each formatting branch works the same way. It picks the icon from the current flag, using
     * the trailing-underscore resource when turning on, then flips the flag and calls the matching
     * editor command. The analytics call at the end runs on every path except the color guard,
     * which reports the click itself before returning.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Example: with isBoldOn false, the bold_ icon is shown, the flag becomes true and setBold
        // is sent to the editor. A second tap restores the bold icon and sends setBold again.
        if (id == R.id.button_bold) {
            if (this.isBoldOn) {
                this.boldButton.setImageResource(R.mipmap.bold);
            } else {
                this.boldButton.setImageResource(R.mipmap.bold_);
            }
            this.isBoldOn = !this.isBoldOn;
            this.editor.setBold();
        } else if (id == R.id.button_text_color) {
            // This early return skips the final tracking call, so the click is reported here
            // instead.
            if (this.isColorPanelAnimating) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Set before the animation starts so that a second tap during the run is dropped. Both
            // show and hide clear it in their end listeners.
            this.isColorPanelAnimating = true;
            // A gone panel is shown, and any other state is hidden.
            if (this.colorPanel.getVisibility() == View.GONE) {
                showColorPanel(this.colorPanel);
            } else {
                hideColorPanel(this.colorPanel);
            }
        } else if (id == R.id.button_image) {
            selectImage();
        } else if (id == R.id.insert_video) {
            selectVideo();
        } else if (id == R.id.button_list_ol) {
            if (this.isOrderedListOn) {
                this.orderedListButton.setImageResource(R.mipmap.list_ol);
            } else {
                this.orderedListButton.setImageResource(R.mipmap.list_ol_);
            }
            this.isOrderedListOn = !this.isOrderedListOn;
            this.editor.setNumbers();
        } else if (id == R.id.button_list_ul) {
            if (this.isUnorderedListOn) {
                this.unorderedListButton.setImageResource(R.mipmap.list_ul);
            } else {
                this.unorderedListButton.setImageResource(R.mipmap.list_ul_);
            }
            this.isUnorderedListOn = !this.isUnorderedListOn;
            this.editor.setBullets();
        } else if (id == R.id.button_underline) {
            if (this.isUnderlineOn) {
                this.underlineButton.setImageResource(R.mipmap.underline);
            } else {
                this.underlineButton.setImageResource(R.mipmap.underline_);
            }
            this.isUnderlineOn = !this.isUnderlineOn;
            this.editor.setUnderline();
        } else if (id == R.id.button_italic) {
            if (this.isItalicOn) {
                this.italicButton.setImageResource(R.mipmap.lean);
            } else {
                this.italicButton.setImageResource(R.mipmap.lean_);
            }
            this.isItalicOn = !this.isItalicOn;
            this.editor.setItalic();
        } else if (id == R.id.button_align_left) {
            if (this.isAlignLeftOn) {
                this.alignLeftButton.setImageResource(R.mipmap.align_left);
            } else {
                this.alignLeftButton.setImageResource(R.mipmap.align_left_);
            }
            this.isAlignLeftOn = !this.isAlignLeftOn;
            this.editor.setAlignLeft();
        } else if (id == R.id.button_align_right) {
            if (this.isAlignRightOn) {
                this.alignRightButton.setImageResource(R.mipmap.align_right);
            } else {
                this.alignRightButton.setImageResource(R.mipmap.align_right_);
            }
            this.isAlignRightOn = !this.isAlignRightOn;
            this.editor.setAlignRight();
        } else if (id == R.id.button_align_center) {
            if (this.isAlignCenterOn) {
                this.alignCenterButton.setImageResource(R.mipmap.align_center);
            } else {
                this.alignCenterButton.setImageResource(R.mipmap.align_center_);
            }
            this.isAlignCenterOn = !this.isAlignCenterOn;
            this.editor.setAlignCenter();
        } else if (id == R.id.button_indent) {
            if (this.isIndentOn) {
                this.indentButton.setImageResource(R.mipmap.indent);
            } else {
                this.indentButton.setImageResource(R.mipmap.indent_);
            }
            this.isIndentOn = !this.isIndentOn;
            this.editor.setIndent();
        } else if (id == R.id.button_outdent) {
            if (this.isOutdentOn) {
                this.outdentButton.setImageResource(R.mipmap.outdent);
            } else {
                this.outdentButton.setImageResource(R.mipmap.outdent_);
            }
            this.isOutdentOn = !this.isOutdentOn;
            this.editor.setOutdent();
        } else if (id == R.id.action_blockquote) {
            if (this.isBlockquoteOn) {
                this.blockquoteButton.setImageResource(R.mipmap.blockquote);
            } else {
                this.blockquoteButton.setImageResource(R.mipmap.blockquote_);
            }
            this.isBlockquoteOn = !this.isBlockquoteOn;
            this.editor.setBlockquote();
        } else if (id == R.id.action_strikethrough) {
            if (this.isStrikethroughOn) {
                this.strikethroughButton.setImageResource(R.mipmap.strikethrough);
            } else {
                this.strikethroughButton.setImageResource(R.mipmap.strikethrough_);
            }
            this.isStrikethroughOn = !this.isStrikethroughOn;
            this.editor.setStrikeThrough();
        } else if (id == R.id.action_superscript) {
            if (this.isSuperscriptOn) {
                this.superscriptButton.setImageResource(R.mipmap.superscript);
            } else {
                this.superscriptButton.setImageResource(R.mipmap.superscript_);
            }
            this.isSuperscriptOn = !this.isSuperscriptOn;
            this.editor.setSuperscript();
        } else if (id == R.id.action_subscript) {
            if (this.isSubscriptOn) {
                this.subscriptButton.setImageResource(R.mipmap.subscript);
            } else {
                this.subscriptButton.setImageResource(R.mipmap.subscript_);
            }
            this.isSubscriptOn = !this.isSubscriptOn;
            this.editor.setSubscript();
        } else if (id == R.id.tv_main_preview) {
            Log.e("EditorActivity", "onClick: tv_main_preview" + this.editor.getHtml());
            // Removes the full prefix added in initData first, then any remaining copy of the bare
            // style tag, so neither reaches the caller.
            String finalHtml = this.editor.getHtml().replace("</Div><head><style>img{ width:100% !important;}</style></head>", "").replace("<style>img{ width:100% !important;}</style>", "");
            Log.e("EditorActivity", "html: " + finalHtml);
            // Image src values are rewritten first, then video poster values. Both look up the
            // same map, and entries still null keep their local URL.
            String html = replaceLocalImageUrls(finalHtml);
            String html1 = replaceLocalPosterUrls(html);
            hideKeyboard();
            // A null value means an upload is still pending. The user is asked to wait and uploads
            // are restarted, but the activity stays open and the rewritten HTML is discarded, so
            // preview must be tapped again.
            if (this.uploadedUrls.containsValue(null)) {
                ToastUtils2.show("图片正在上传，请等一下下喔~");
                uploadPendingMedia();
            } else {
                Intent intent = new Intent();
                intent.putExtra("textInfo", html1);
                // The caller receives the HTML under the same "textInfo" key it passed in.
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String replaceLocalImageUrls(String html) {
        Matcher m = Pattern.compile("src=\"?(.*?)(\"|>|\\s+)").matcher(html);
        while (m.find()) {
            if (this.uploadedUrls.containsKey(m.group(1))) {
                Log.e("EditorActivity", "ReplaceLocalImgToRemoteImg: " + m.group(1));
                if (this.uploadedUrls.get(m.group(1)) == null) {
                    continue;
                } else {
                    html = html.replace(m.group(1), this.uploadedUrls.get(m.group(1)));
                }
            }
        }
        return html;
    }

    /**
     * Applies the same rewrite to poster= values, so a thumbnail registered by uploadImage in the
     * video flow is swapped when it appears as a poster.
     */
    private String replaceLocalPosterUrls(String html) {
        Matcher m = Pattern.compile("poster=\"?(.*?)(\"|>|\\s+)").matcher(html);
        while (m.find()) {
            if (this.uploadedUrls.containsKey(m.group(1))) {
                Log.e("EditorActivity", "ReplaceLocalPosterToRemoteImg: " + m.group(1));
                if (this.uploadedUrls.get(m.group(1)) == null) {
                    continue;
                } else {
                    html = html.replace(m.group(1), this.uploadedUrls.get(m.group(1)));
                }
            }
        }
        return html;
    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever view holds focus.
     * Nothing happens if the service is unavailable.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Shows the panel and grows its layout height from 0 to the measured height. Starting from 0
     * matches the height that hideColorPanel leaves behind.
     */
    private void showColorPanel(LinearLayout panel) {
        panel.setVisibility(View.VISIBLE);
        ValueAnimator animator = createHeightAnimator(panel, 0, this.colorPanelHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                EditorActivity.this.isColorPanelAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * Shrinks the panel from its current height to 0 and only then sets it GONE, so the panel
     * stays visible while it collapses. Its layout params keep height 0 afterwards.
     */
    private void hideColorPanel(LinearLayout panel) {
        ValueAnimator animator = createHeightAnimator(panel, panel.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                panel.setVisibility(View.GONE);
                EditorActivity.this.isColorPanelAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * Each frame writes the animated int into layoutParams.height and sets the params back on the
     * view, which triggers a relayout. The duration is ValueAnimator's default.
     */
    private ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    // Opens the video picker; the result arrives with request code 300
    public void selectVideo() {
        Log.e("EditorActivity", "selectVideo: ");
        Matisse.from(this).choose(MimeType.ofVideo()).countable(false).maxSelectable(1).showSingleMediaType(true).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)).restrictOrientation(-1).thumbnailScale(0.85f).imageEngine(new MatisseImageLoader()).forResult(300);
    }

    /**
     * The picker is created once and reused because onActivityResult later reads its camera URI
     * for REQUEST_CAMERA. The permission subscription is disposed with this screen's scope
     * provider.
     */
    public void selectImage() {
        if (this.picturePicker == null) {
            this.picturePicker = new CameraHelper(this);
        }
        this.rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").as(AutoDispose.autoDisposable(getScopeProvider())).subscribe(granted -> onStoragePermissionResult(granted));
    }

    /**
     * If permission is granted, the album opens when one exists, and a toast is shown otherwise.
     * If it is denied, a dialog offers to open the app's settings page.
     */
    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (granted.booleanValue()) {
            if (AlbumUtils.hasAlbum()) {
                this.picturePicker.openAlbum();
            } else {
                ToastUtils2.show("您的相册不存在");
            }
        } else {
            ConfirmDialog.show(this.activity, "去设置", "取消", getResources().getString(R.string.base_permission_picture_title), getResources().getString(R.string.base_permission_picture), new ConfirmDialog.ButtonCallback() {
                @Override
                public void onConfirm() {
                    AppSettingsUtils.openAppSettings();
                }
            });
        }
    }

    /**
     * Routes each finished request. Album and camera pictures go to compression, request 300 sends
     * the picked video to the clip screen, and request 301 inserts and uploads the trimmed video
     * and its thumbnail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("EditorActivity", "onActivityResult: ");
        Log.e("EditorActivity", "save: result" + this.editor.getHtml());
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Album picks keep their source file (needDelete false). Camera shots pass true, so their
        // files are deleted after upload or on a compression error.
        if (requestCode == CameraHelper.REQUEST_ALBUM && data != null) {
            File file = new File(FilePathUtil.getPath(this, data.getData()));
            compressAndUpload(file, false);
        } else if (requestCode == CameraHelper.REQUEST_CAMERA) {
            compressAndUpload(new File(FilePathUtil.getPath(this, this.picturePicker.getCameraUri())), true);
        } else if (requestCode == 300) {
            // Only the first selected URI is used, which matches maxSelectable(1) in selectVideo.
            List<Uri> videos = Matisse.obtainResult(data);
            File videoFile = new File(FilePathUtil.getPath(this, videos.get(0)));
            // The clip screen's result comes back with request code 301 and the "trimVideo" and
            // "thumbImg" extras.
            ARouter.getInstance().build("/schedule/activity/clip_video").withString("videoFile", videoFile.getAbsolutePath()).navigation(this, 301);
        } else if (requestCode == 301) {
            if (data == null) {
                return;
            }
            String trimVideo = data.getStringExtra("trimVideo");
            String trimThumbImg = data.getStringExtra("thumbImg");
            Log.e("EditorActivity", "onActivityResult: trimVideo" + trimVideo);
            Log.e("EditorActivity", "onActivityResult: trimThumbImg" + trimThumbImg);
            final String videoUrl = "file://" + trimVideo;
            final String thumbUrl = "file://" + trimThumbImg;
            if (this.mainHandler == null) {
                this.mainHandler = new Handler(Looper.getMainLooper());
            }
            // Insertion is posted 400 ms later on the main thread, while both uploads below start
            // right away.
            this.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EditorActivity.this.editor.insertVideo(videoUrl, thumbUrl);
                }
            }, 400);
            // Both calls register their key as null first, so a preview tapped before they finish
            // sees them as pending.
            uploadVideo(trimVideo, videoUrl);
            uploadImage(trimThumbImg, thumbUrl);
        }
    }

    /**
     * Registers the key as pending. A new upload URL is requested only while the value is null, so
     * an already uploaded key is never sent again, while each call for a pending key requests its
     * own URL and upload.
     */
    private void uploadImage(final String path, final String key) {
        if (!this.uploadedUrls.containsKey(key)) {
            this.uploadedUrls.put(key, null);
        }
        if (this.uploadedUrls.get(key) == null) {
            this.viewModel.getUploadUrl(this, this.checkId, "jpeg").observe(this, new Observer() {
                @Override
                public void onChanged(Object obj) {
                    startImageUpload(path, key, (BaseResult) obj);
                }
            });
        }
    }

    /**
     * The remote file URL comes from the same UploadUrlBean that supplied the upload target and
     * headers, not from the upload response. The map is written only on the UI thread. On failure,
     * or on an unsuccessful response, the entry stays null and is retried by uploadPendingMedia.
     */
    private void startImageUpload(final String path, final String key, BaseResult result) {
        this.viewModel.uploadFile(((UploadUrlBean) result.getData()).getUploadUrl(), ((UploadUrlBean) result.getData()).getHeaders().getXossmetaauthor(), ((UploadUrlBean) result.getData()).getHeaders().getContentType(), path, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    EditorActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EditorActivity.this.uploadedUrls.put(key, ((UploadUrlBean) result.getData()).getFileUrl());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Follows the same pending-key rule as uploadImage, and also shows a single reused dialog
     * while a video upload runs.
     */
    private void uploadVideo(final String path, final String key) {
        if (!this.uploadedUrls.containsKey(key)) {
            this.uploadedUrls.put(key, null);
        }
        if (this.uploadedUrls.get(key) == null) {
            if (this.uploadDialog == null) {
                this.uploadDialog = new ToastDialog();
                this.uploadDialog.setMessage("视频上传中，请稍后");
            }
            this.uploadDialog.show(getSupportFragmentManager(), "toastDialog");
            this.viewModel.getUploadUrl(this, this.checkId, "mp4").observe(this, new Observer() {
                @Override
                public void onChanged(Object obj) {
                    startVideoUpload(path, key, (BaseResult) obj);
                }
            });
        }
    }

    /**
     * The dialog is dismissed on every outcome with dismissAllowingStateLoss, which does not throw
     * if the callback arrives after state has been saved. As with images, a failed upload leaves
     * the entry null.
     */
    private void startVideoUpload(final String path, final String key, BaseResult result) {
        this.viewModel.uploadFile(((UploadUrlBean) result.getData()).getUploadUrl(), ((UploadUrlBean) result.getData()).getHeaders().getXossmetaauthor(), ((UploadUrlBean) result.getData()).getHeaders().getContentType(), path, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (EditorActivity.this.uploadDialog != null) {
                    EditorActivity.this.uploadDialog.dismissAllowingStateLoss();
                }
                if (response.isSuccessful()) {
                    EditorActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EditorActivity.this.uploadedUrls.put(key, ((UploadUrlBean) result.getData()).getFileUrl());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (EditorActivity.this.uploadDialog != null) {
                    EditorActivity.this.uploadDialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    // Compresses the picked image, inserts it into the editor and uploads the compressed file
    private void compressAndUpload(final File file, final Boolean needDelete) {
        // Luban leaves files under 200 KB uncompressed, in which case targetFile can be the picked
        // file itself.
        Luban.with(this).load(file).ignoreBy(200).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File targetFile) {
                // The key is built from the compressed file's path, so the inserted img src and
                // the map key are the same string.
                final String path = "file://" + targetFile.getAbsolutePath();
                EditorActivity.this.editor.insertImage(path, "dachshund");
                KeyboardUtils.hideSoftInput(EditorActivity.this);
                if (!EditorActivity.this.uploadedUrls.containsKey(path)) {
                    EditorActivity.this.uploadedUrls.put(path, null);
                }
                if (EditorActivity.this.uploadedUrls.get(path) == null) {
                    EditorActivity.this.viewModel.getUploadUrl(EditorActivity.this, EditorActivity.this.checkId, "jpeg").observe(EditorActivity.this, new Observer() {
                        @Override
                        public void onChanged(Object obj) {
                            startCompressedUpload(needDelete, path, targetFile, (BaseResult) obj);
                        }
                    });
                }
            }

            // Uploads the compressed file to the target given in the result. For camera shots, the
            // file is deleted as soon as any response arrives.
            private void startCompressedUpload(final Boolean needDelete, final String path, final File targetFile, BaseResult result) {
                EditorActivity.this.viewModel.uploadFile(((UploadUrlBean) result.getData()).getUploadUrl(), ((UploadUrlBean) result.getData()).getHeaders().getXossmetaauthor(), ((UploadUrlBean) result.getData()).getHeaders().getContentType(), targetFile.getAbsolutePath(), new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Deletion happens before the success check. A successful upload no longer
                        // needs the local copy, and an unsuccessful camera upload drops its map
                        // entry below.
                        if (needDelete.booleanValue()) {
                            targetFile.delete();
                        }
                        if (response.isSuccessful()) {
                            EditorActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EditorActivity.this.uploadedUrls.put(path, ((UploadUrlBean) result.getData()).getFileUrl());
                                }
                            });
                        } else if (needDelete.booleanValue()) {
                            // The camera file is gone, so its entry is dropped as on a failure.
                            EditorActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EditorActivity.this.uploadedUrls.remove(path);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (needDelete.booleanValue()) {
                            // The local file is about to be deleted, so its entry is dropped.
                            // Otherwise preview would block forever and retry a file that no
                            // longer exists. Gallery images keep their null entry and are retried
                            // instead. The map is only written on the UI thread.
                            EditorActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EditorActivity.this.uploadedUrls.remove(path);
                                }
                            });
                            targetFile.delete();
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                if (needDelete.booleanValue()) {
                    file.delete();
                }
            }
        }).launch();
    }

    // Retries every upload whose remote URL is still missing
    private void uploadPendingMedia() {
        for (Map.Entry<String, String> entry : this.uploadedUrls.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            String key = entry.getKey();
            String rawFilePathString = key.replace("file://", "");
            if (key.endsWith("mp4")) {
                uploadVideo(rawFilePathString, key);
            } else {
                uploadImage(rawFilePathString, key);
            }
        }
    }

    /**
     * Dark status bar icons, with the bar's keyboard handling turned off.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Saves the check id, the upload map (including null pending entries) and the raw editor HTML,
     * which still carries the style prefix.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(checkIdKey, this.checkId);
        outState.putSerializable(localImgMapKey, this.uploadedUrls);
        outState.putString(webViewHtmlKey, this.editor.getHtml());
        super.onSaveInstanceState(outState);
    }

    /**
     * A failure in the base restore is printed and swallowed, so this activity's own fields are
     * still restored. The saved map replaces the current one, and the editor loses focus after its
     * HTML is set back.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.e("EditorActivity", "onRestoreInstanceState: ");
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.checkId = savedInstanceState.getInt(checkIdKey, -1);
        this.editor.setHtml(savedInstanceState.getString(webViewHtmlKey));
        Log.e("EditorActivity", "un save: " + this.checkId);
        Log.e("EditorActivity", "onRestoreInstanceState: " + savedInstanceState.getString(webViewHtmlKey));
        this.uploadedUrls = (HashMap) savedInstanceState.getSerializable(localImgMapKey);
        this.editor.clearFocusEditor();
        for (Map.Entry entry : this.uploadedUrls.entrySet()) {
            Log.e("EditorActivity", "onRestoreInstanceState: " + entry.getKey() + "value" + entry.getValue());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen stays on only while this activity is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Adds the keep-screen-on flag each time the activity returns to the foreground, pairing with
     * the clear in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
