/*
 * Feeds a list of slider items into an image slider, where each page shows an image and a
 * description text. The constructor hands over the item list, and getCount and onBindViewHolder
 * read it by position. onCreateViewHolder inflates the page layout and also resolves the theme's
 * title color into a field. onBindViewHolder then applies that color to every page's text, so the
 * color is only set once at least one holder has been created.
 */
package com.galvalio.smarterspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.smarterspro.R;
import com.galvalio.smarterspro.model.SliderItem;
import com.galvalio.smarterspro.utils.Common;
import com.smarteist.autoimageslider.SliderViewAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list object.
     * Later changes the caller makes to that list therefore show up in getCount and in binding.
     */
    private List<SliderItem> mSliderItems = new ArrayList<>();
    private final Context context;
    /**
     * Color int for the description text. It stays zero until onCreateViewHolder first resolves it
     * from the categoryTitleColor theme attribute.
     */
    private int sliderDescTextColor;

    /**
     * Both arguments are checked up front, so a null throws here rather than at the first bind.
     */
    public SliderAdapterExample(@NotNull Context context, @NotNull ArrayList<SliderItem> sliderItem) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sliderItem, "sliderItem");
        this.mSliderItems = sliderItem;
        this.context = context;
    }

    @NotNull
    public SliderAdapterVH onCreateViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout is inflated without a parent, so the layout_ attributes on the XML root are
        // not turned into layout params here.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        // The color is resolved again on every holder creation, and each result overwrites the one
        // shared field that all binds read.
        sliderDescTextColor = Common.INSTANCE.getColorAccordingToTheme(context, R.attr.categoryTitleColor);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate");
        return new SliderAdapterVH(inflate);
    }

    /**
     * Looks up the item by position, then sets the text, the text color and the image. Each step
     * is skipped when the holder or its view is null, and a position outside the list makes get
     * throw.
     */
    public void onBindViewHolder(@Nullable SliderAdapterVH viewHolder, int position) {
        SliderItem sliderItem = mSliderItems.get(position);
        TextView textViewDescription = null;
        if (viewHolder != null) {
            textViewDescription = viewHolder.getTextViewDescription();
        }
        if (textViewDescription!=null) {
            textViewDescription.setText(sliderItem.getDescription());
        }

        if (viewHolder != null)
        {
            TextView textViewDescription2=viewHolder.getTextViewDescription();
            if (textViewDescription2 != null) {
                textViewDescription2.setTextColor(sliderDescTextColor);
            }
        }

        // The value from getImageUrl is passed to setImageResource, so it is used as a drawable
        // resource id.
        if (viewHolder != null) {
            ImageView imageViewBackground = viewHolder.getImageViewBackground();
            if (imageViewBackground != null) {
                imageViewBackground.setImageResource(sliderItem.getImageUrl());
            }
        }

    }

    /**
     * Page count equals the list size, so an empty list gives zero pages.
     */
    public int getCount() {
        return mSliderItems.size();
    }

    /**
     * Holds the image and description views of one slider page, looked up once in the constructor.
     */
    public final class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        @NotNull
        private ImageView imageViewBackground;

        @NotNull

        private TextView textViewDescription;

        @NotNull
        private View sliderItemView;


        @NotNull
        public final View getSliderItemView() {
            return this.sliderItemView;
        }

        public final void setSliderItemView(@NotNull View sliderItemView) {
            Intrinsics.checkNotNullParameter(sliderItemView, "<set-?>");
            this.sliderItemView = sliderItemView;
        }

        @NotNull
        public final ImageView getImageViewBackground() {
            return this.imageViewBackground;
        }

        public final void setImageViewBackground(@NotNull ImageView imageViewBackground) {
            Intrinsics.checkNotNullParameter(imageViewBackground, "<set-?>");
            this.imageViewBackground = imageViewBackground;
        }


        @NotNull
        public final TextView getTextViewDescription() {
            return this.textViewDescription;
        }

        public final void setTextViewDescription(@NotNull TextView textViewDescription) {
            Intrinsics.checkNotNullParameter(textViewDescription, "<set-?>");
            this.textViewDescription = textViewDescription;
        }

        public SliderAdapterVH(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // findViewById returns null for an id that is not in the layout. The Intrinsics check
            // then throws while the holder is being built, not later during bind.
            View view = itemView.findViewById(R.id.iv_slider_image);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_slider_image)");
            this.imageViewBackground = (ImageView)view;

            view = itemView.findViewById(R.id.tv_info);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_info)");
            this.textViewDescription = (TextView)view;

            this.sliderItemView = itemView;
        }
    }
}
