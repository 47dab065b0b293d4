/*
 * Builds a single-row input box: an optional left icon, a single-line EditText that takes the
 * remaining width, and an optional right part holding an icon, a text, or both. The fluent setters
 * only store values in fields, with -1 marking an int as unset. buildContent reads those fields
 * and creates the child views, so values must be set before the content is built. Until then
 * editText, rightIcon and rightText are null, which getEdiText, setEditText and
 * setRightIconSelected allow for.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ViewClickListener;

public class MrEditView extends BaseLinearLayout {
    private String hint;
    private int leftIconRes;
    private int topMargin;
    private int backgroundRes;
    private int maxLength;
    private int rightTextSize;
    private int rightIconRes;
    private int rightTextColor;
    private String rightTextValue;
    /**
     * Null before buildContent. getEditView returns it as is, so callers that use it need the view
     * built.
     */
    EditText editText;
    private TextView rightText;
    ViewClickListener clickListener;
    /**
     * Created only when a right icon resource is set; otherwise it stays null.
     */
    ImageView rightIcon;
    /**
     * Read once in buildContent; changing it later does not re-mask the text.
     */
    boolean passwordMode;

    public MrEditView(Context context) {
        super(context, LayoutRatios.RATIO_I);
        // Every int setting starts at -1, meaning unset. buildContent checks each one against -1
        // before using it or a default.
        this.topMargin = -1;
        this.leftIconRes = -1;
        this.rightIconRes = -1;
        this.backgroundRes = -1;
        this.maxLength = -1;
        this.rightTextSize = -1;
        this.rightTextColor = -1;
    }

    public MrEditView setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    /**
     * Returns an empty string rather than null while the EditText does not exist yet.
     */
    public String getEdiText() {
        return this.editText != null ? this.editText.getText().toString() : "";
    }

    public EditText getEditView() {
        return this.editText;
    }

    public TextView getRightText(){
        return this.rightText;
    }

    public void setEditText(String s) {
        if( this.editText != null )
        {
            this.editText.setText( s );
        }
    }

    /**
     * Changes the selected state of the right icon only, and does nothing when no icon was built.
     */
    public void setRightIconSelected(boolean selected) {
        if( this.rightIcon != null )
        {
            this.rightIcon.setSelected( selected );
        }
    }

    public MrEditView setLeftIcon(int iconRes) {
        this.leftIconRes = iconRes;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        setOrientation( HORIZONTAL );
        setGravity( Gravity.CENTER_VERTICAL );
        setClickable( true );
        // The box is 82% of size[0] wide and 11.67% of size[1] tall, e.g. 820 x 70 px at 1000 x
        // 600.
        LayoutParams layoutParams = new LayoutParams( (int) ( this.size[0] * 0.82D ), (int) ( this.size[1] * 0.1167D ) );
        if( this.topMargin != -1 )
        {
            layoutParams.topMargin = this.topMargin;
        }
        setLayoutParams( layoutParams );
        // Falls back to the xp_mr_bg_edit mipmap when no background id was stored.
        if( this.backgroundRes == -1 )
        {
            this.backgroundRes = AppUtils.getResourceId( this.context, "mipmap", "xp_mr_bg_edit" );
        }
        setBackgroundResource( this.backgroundRes );
        // The left icon sits centred in a box 13.46% of size[0] wide, e.g. 134 px at 1000. The
        // icon itself is 47 x 37 px at 1000 x 600.
        if( this.leftIconRes != -1 )
        {
            LinearLayout leftLayout = new LinearLayout( this.context );
            leftLayout.setGravity( Gravity.CENTER );
            addView( leftLayout, new LayoutParams( (int) ( this.size[0] * 0.1346D ), LayoutParams.MATCH_PARENT ) );
            ImageView leftImageView = new ImageView( this.context );
            LayoutParams imageLayoutParams = new LayoutParams( (int) ( this.size[0] * 0.047D ), (int) ( this.size[1] * 0.0623D ) );
            leftImageView.setBackgroundResource( this.leftIconRes );
            leftLayout.addView( leftImageView, imageLayoutParams );
        }
        this.editText = new EditText( this.context );
        this.editText.setHint( this.hint );
        // Text size is in pixels, 4.2% of size[0], e.g. 42 px at 1000.
        this.editText.setTextSize( TypedValue.COMPLEX_UNIT_PX, (int) ( this.size[0] * 0.042D ) );
        this.editText.setHintTextColor(Color.parseColor("#4D000000"));
        this.editText.setTextColor(Color.parseColor("#CC000000"));
        // Removing the EditText's own background leaves only the box background set above.
        this.editText.setBackground(null);
        this.editText.setGravity( Gravity.CENTER_VERTICAL );
        this.editText.setLines( 1 );
        this.editText.setSingleLine();
        this.editText.setPadding( 0, 0, 0, 0 );
        this.editText.setTypeface( FontHolder.getNumberTypeface( this.context ) );
        // A maxLength of -1 leaves the input length unlimited.
        if( this.maxLength != -1 )
        {
            this.editText.setFilters( new InputFilter[]{new InputFilter.LengthFilter( this.maxLength )} );
        }
        if( this.passwordMode )
        {
            this.editText.setTransformationMethod( PasswordTransformationMethod.getInstance() );
        }
        // Zero width plus weight 1 lets the EditText take whatever the side boxes leave. At
        // size[0] = 1000, with two 134 px side boxes and 63 px margins on each side, that is 820 -
        // 268 - 126 = 426 px.
        LayoutParams editParams = new LayoutParams( 0, LayoutParams.MATCH_PARENT );
        editParams.leftMargin = (int) ( this.size[0] * 0.0639D );
        editParams.rightMargin = (int) ( this.size[0] * 0.0639D );
        editParams.weight = 1.0F;
        this.editText.setLayoutParams( editParams );
        addView( this.editText );
        // The right part is built when an icon id or a non-empty text is set; with neither, the
        // row ends at the EditText.
        if( this.rightIconRes != -1 || !TextUtils.isEmpty( this.rightTextValue ) )
        {
            LinearLayout rightLayout = new LinearLayout( this.context );
            rightLayout.setGravity( Gravity.CENTER );
            if( this.rightIconRes != -1 )
            {
                // The icon box is 134 px wide at size[0] = 1000, and clicking it runs
                // PasswordToggleListener.
                rightLayout.setLayoutParams(new LayoutParams( (int) ( this.size[0] * 0.1346D ), LayoutParams.MATCH_PARENT ));
                this.rightIcon = new ImageView( this.context );
                LayoutParams rightIconParams = new LayoutParams( (int) ( this.size[0] * 0.052D ), (int) ( this.size[1] * 0.0362D ) );
                this.rightIcon.setBackgroundResource( this.rightIconRes );
                rightLayout.setOnClickListener( new PasswordToggleListener( this ) );
                rightLayout.addView( this.rightIcon, rightIconParams );
            }
            // When text is also set, this block runs after the icon block. Its 26.6% width
            // replaces the icon box width, and EditClickListener replaces PasswordToggleListener,
            // since a view keeps only its last click listener.
            if( !TextUtils.isEmpty( this.rightTextValue ) )
            {
                rightLayout.setLayoutParams( new LayoutParams( (int) ( ( double ) this.size[0] * 0.266D ), LayoutParams.MATCH_PARENT ) );
                this.rightText = new TextView( this.context );
                this.rightText.setText( this.rightTextValue );
                this.rightText.setIncludeFontPadding( false );
                TextView rightTextView = this.rightText;
                int textSize = this.rightTextSize;
                // rightTextSize starts at -1, so this default applies unless a size is set.
                if( textSize == -1 )
                {
                    textSize = (int) ( this.size[0] * 0.042D );
                }
                rightTextView.setTextSize( TypedValue.COMPLEX_UNIT_PX, textSize );
                rightTextView = this.rightText;
                int textColor = this.rightTextColor;
                // -1 equals Color.WHITE, so white also falls back to #CC000000. An unset colour
                // starts at -1 and gets the same fallback.
                if( textColor == -1 )
                {
                    textColor = Color.parseColor("#CC000000");
                }
                rightTextView.setTextColor( textColor );
                rightLayout.setOnClickListener( new EditClickListener( this ) );
                rightLayout.addView( this.rightText );
            }
            addView( rightLayout );
        }
        return this;
    }

    public MrEditView setRightText(String rightText) {
        this.rightTextValue = rightText;
        return this;
    }

    public MrEditView setRightTextSize(int rightTextSize) {
        this.rightTextSize = rightTextSize;
        return this;
    }

    public MrEditView setRightTextColor(int color) {
        this.rightTextColor = color;
        return this;
    }

    public MrEditView setRightIcon(int rightIcon) {
        this.rightIconRes = rightIcon;
        return this;
    }

    public MrEditView setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public MrEditView setPasswordMode(boolean passwordMode) {
        this.passwordMode = passwordMode;
        return this;
    }

    public MrEditView setClickListener(ViewClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Constructor used for layout inflation; it sets the same -1 defaults as the single-argument
     * one.
     */
    public MrEditView(Context context, AttributeSet attrs) {
        super(context, attrs, LayoutRatios.RATIO_I);
        this.topMargin = -1;
        this.leftIconRes = -1;
        this.rightIconRes = -1;
        this.backgroundRes = -1;
        this.maxLength = -1;
        this.rightTextSize = -1;
        this.rightTextColor = -1;
    }

    public MrEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, LayoutRatios.RATIO_I);
        this.topMargin = -1;
        this.leftIconRes = -1;
        this.rightIconRes = -1;
        this.backgroundRes = -1;
        this.maxLength = -1;
        this.rightTextSize = -1;
        this.rightTextColor = -1;
    }
}
