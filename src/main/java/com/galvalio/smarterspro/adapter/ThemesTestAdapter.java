/*
 * Shows a list of themes as cards in a RecyclerView: each card has the theme name, the theme color
 * as its background, and a tick on the card whose position matches the one given at construction.
 * Clicking a card shows a progress loader. When the context is a SettingsActivity, the click also
 * maps the card's name to a style and passes both to Common.setTheme. After 1.5 seconds it
 * dismisses the loader, finishes the activity's affinity and starts DashboardTVActivity. A focus
 * listener, created on each bind, turns the tick and title white while the card has focus and back
 * to the theme's title color when focus leaves. Exceptions during binding and theme switching are
 * caught and dropped.
 */
package com.galvalio.smarterspro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.smarterspro.R;
import com.galvalio.smarterspro.activity.DashboardTVActivity;
import com.galvalio.smarterspro.activity.SettingsActivity;
import com.galvalio.smarterspro.model.ThemeModel;
import com.galvalio.smarterspro.utils.Common;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThemesTestAdapter extends RecyclerView.Adapter<ThemesTestAdapter.ViewHolder> {

    /**
     * Nullable list. Binding checks it for null, while getItemCount requires it to be non-null.
     */
    @Nullable
    private final ArrayList<ThemeModel> itemsList;
    /**
     * Adapter position that gets the visible tick. A value outside 0 to size minus 1 leaves every
     * tick hidden, and the value is fixed for the adapter's lifetime.
     */
    private final int positionToSelect;
    @NotNull

    private final Context context;

    public ThemesTestAdapter(@NotNull Context context, @Nullable ArrayList<ThemeModel> itemsList, int positionToSelect) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        this.itemsList = itemsList;
        this.positionToSelect = positionToSelect;

    }

    /**
     * The size is boxed, or left null when there is no list. checkNotNull throws on null, so a
     * null list fails here instead of reporting zero items.
     */
    public int getItemCount() {
        Integer count = itemsList != null ? itemsList.size() : null;
        Intrinsics.checkNotNull(count);
        return count;
    }

    @NotNull
    public ViewHolder onCreateViewHolder( @NotNull ViewGroup parent,int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated against the parent with attachToRoot false: the root gets layout params from
        // the RecyclerView, and the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.layout_themes_adapter,parent,false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    /**
     * The whole body runs inside a try. An exception part way through, such as a bad color string,
     * is swallowed and leaves the row only partly bound.
     */
    public void onBindViewHolder(@NotNull ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        try
        {
            // Declared final so the click lambda can capture it. It holds the theme name as of
            // this bind, and is null when the list or the model is null.
            final String title;
            ArrayList<ThemeModel> themes = this.itemsList;
            ThemeModel themeModel = themes != null ? themes.get(position) : null;
            title = themeModel != null ? themeModel.getThemeName() : null;

            TextView tvTitle = holder.getTvTitle();
            if (tvTitle != null) {
                String themeName;
                ArrayList<ThemeModel> list = this.itemsList;
                if (list != null) {
                    ThemeModel model = list.get(position);
                    if (model != null) {
                        themeName = model.getThemeName();
                    } else {
                        themeName = null;
                    }
                } else {
                    themeName = null;
                }

                // String.valueOf turns a null name into the literal text "null" instead of
                // throwing.
                tvTitle.setText(String.valueOf(themeName));
            }


            // set container background color
            View container = holder.getContainer();
            if (container != null) {

                // parseColor expects a string such as "#RRGGBB". A null list passes null, and an
                // unknown format is rejected. Either way it throws into the outer catch, so the
                // tick and the listeners below are not set for this row.
                container.setBackgroundColor(Color.parseColor(itemsList != null
                                        ?itemsList.get(position).getThemeColor():null));
            }

            //show tick only if it is same as current theme
            if(position == positionToSelect)
            {
                // Visibility is set in both branches because holders are reused. Otherwise a
                // recycled card that once showed the tick would keep showing it at a new position.
                ImageView ivTick = holder.getIvTick();
                if(ivTick != null)
                    ivTick.setVisibility(View.VISIBLE);
            }
            else
            {
                ImageView ivTick = holder.getIvTick();
                if(ivTick != null)
                    ivTick.setVisibility(View.INVISIBLE);
            }



            ConstraintLayout clContainer = holder.getClContainer();
            if (clContainer != null) {
                // Each bind sets a new click listener, replacing the old one. A recycled holder
                // therefore always switches to the theme of the row it currently shows.
                clContainer.setOnClickListener( view -> {
                        Common.INSTANCE.showProgressLoader(context,"Switching Theme...");
                        // Theme switching and the restart happen only when the context is a
                        // SettingsActivity, because the delayed task casts the context to that
                        // type.
                        if(context instanceof SettingsActivity)
                        {
                            try
                            {
                                if (title != null) {
                                // Each case passes a style resource and the same name string to
                                // Common.setTheme. Titles must match exactly, including case and
                                // spaces; for example "seagreen" falls through to default.
                                switch (title)
                                {
                                    case "Default":
                                        Common.INSTANCE.setTheme(context,R.style.AppTheme,"Default");

                                        break;

                                    case "Green":
                                        Common.INSTANCE.setTheme(context,R.style.AppTheme_Green,"Green");

                                        break;

                                    case "Purple":
                                        Common.INSTANCE.setTheme(context,R.style.AppTheme_Purple,"Purple");

                                        break;

                                    case "Orange":
                                        Common.INSTANCE.setTheme(context, R.style.AppTheme_Orange,"Orange");

                                        break;
                                    case "Netflix Red":
                                        Common.INSTANCE.setTheme(context,R.style.AppTheme_Red,"Netflix Red");

                                        break;
                                    case "Facebook Blue":
                                        Common.INSTANCE.setTheme(context, R.style.AppTheme_FacebookBlue,"Facebook Blue");

                                        break;
                                    case "Pink":
                                        Common.INSTANCE.setTheme(context,R.style.AppTheme_Pink,"Pink");

                                        break;
                                    case "Bittersweet":
                                        Common.INSTANCE.setTheme(context,R.style.AppTheme_BitterSweet, "Bittersweet");

                                        break;
                                    case "Brown":
                                        Common.INSTANCE.setTheme(context, R.style.AppTheme_Brown,"Brown");
                                        break;

                                    case "Seagreen":
                                        Common.INSTANCE.setTheme(context, R.style.AppTheme_SeaGreen,"Seagreen");
                                        break;

                                    case "Parrot Green":
                                        Common.INSTANCE.setTheme(context,R.style.AppTheme_ParrotGreen, "Parrot Green");

                                        break;

                                    case "Rose Gold":
                                        Common.INSTANCE.setTheme(context, R.style.AppTheme_RoseGold,"Rose Gold");

                                        break;

                                    case "Onion":
                                        Common.INSTANCE.setTheme(context, R.style.AppTheme_Onion,"Onion");
                                        break;

                                    case "Mustard":
                                        Common.INSTANCE.setTheme(context,R.style.AppTheme_Mustard, "Mustard");

                                        break;
                                    case "Olive Green":
                                        Common.INSTANCE.setTheme(context, R.style.AppTheme_OliveGreen,"Olive Green");

                                        break;

                                    case "Peacock Blue":
                                        Common.INSTANCE.setTheme(context,R.style.AppTheme_PeacockBlue,"Peacock Blue");

                                        break;

                                    // A title that matches no case applies no theme, and a null
                                    // title skips the switch entirely. In both cases the delayed
                                    // restart below still runs.
                                    default:
                                }
                                }

                                // The loader stays on screen for 1500 ms on the main looper. Then
                                // it is dismissed, the activity's affinity is finished and
                                // DashboardTVActivity is started from the same context.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    Common.INSTANCE.dismissProgressLoader();
                                    ((SettingsActivity)context).finishAffinity();
                                    context.startActivity(new Intent(context, DashboardTVActivity.class));
                                    ((SettingsActivity)context).finishAffinity();
                                }, 1500);



                            } catch (Exception ignored) {
                            }
                        }
                    });
                }







            // A new focus listener carrying this holder and position is set on each bind,
            // replacing any earlier one on the reused view.
            View clContainer2 = holder.getClContainer();
            if (clContainer2 != null) {
                clContainer2.setOnFocusChangeListener(new OnFocusChangeAccountListener(holder, position));
            }

        }
        catch (Exception ignored)
        { }

    }

    /**
     * Each view field is nullable because findViewById returns null for an id that is not in the
     * layout. Every caller in this adapter checks for null before using a field.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        private ConstraintLayout clContainer;
        @Nullable
        private TextView tvTitle;
        @Nullable
        private ImageView ivTick;
        @Nullable
        private View container;

        @Nullable
        public final ConstraintLayout getClContainer() {
            return this.clContainer;
        }

        public final void setClContainer(@Nullable ConstraintLayout clContainer) {
            this.clContainer = clContainer;
        }

        @Nullable
        public final TextView getTvTitle() {
            return this.tvTitle;
        }

        public final void setTvTitle(@Nullable TextView tvTitle) {
            this.tvTitle = tvTitle;
        }

        @Nullable
        public final ImageView getIvTick() {
            return this.ivTick;
        }

        public final void setIvTick(@Nullable ImageView ivTick) {
            this.ivTick = ivTick;
        }

        @Nullable
        public final View getContainer() {
            return this.container;
        }

        public final void setContainer(@Nullable View container) {
            this.container = container;
        }

        /**
         * Looks up the four views once. ll_container receives the click and focus listeners, while
         * container only gets the background color.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.ivTick = itemView.findViewById(R.id.iv_tick);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.container = itemView.findViewById(R.id.container);
            this.clContainer = itemView.findViewById(R.id.ll_container);
        }
    }

    /**
     * Recolors one row's tick and title as focus enters and leaves the card, using the holder it
     * was built with.
     */
    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener{

        @Nullable
        private final ThemesTestAdapter.ViewHolder holder;
        private int position;

        public final int getPosition() {
            return this.position;
        }

        public final void setPosition(int position) {
            this.position = position;
        }




        public OnFocusChangeAccountListener(ThemesTestAdapter.ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        /**
         * On gain, both views take the white color resource, applied to the tick through a SRC_IN
         * filter. On loss, both go back to the theme's categoryTitleColor. Only the gain branch is
         * wrapped in a try, so a failure on loss reaches the caller.
         */
        @SuppressLint({"ResourceType"})
        public void onFocusChange(@NotNull View v, boolean gainFocus) {
            Intrinsics.checkNotNullParameter(v, "v");
            if (gainFocus) {
                try {

                    if (holder != null) {
                        ImageView tickView = holder.getIvTick();
                        if (tickView != null) {
                            tickView.setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.white, null),
                                    PorterDuff.Mode.SRC_IN);
                        }

                    }

                    if (holder != null) {
                        TextView titleView = holder.getTvTitle();
                        if (titleView != null) {
                            titleView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
                        }
                    }
                } catch (Exception ignored) {
                }
            } else {
                // This is the same theme attribute the slider description uses. The tick gets it
                // through setColorFilter(int), which uses SRC_ATOP mode, unlike the SRC_IN used
                // when focus is gained.
                int primeAccentColor = Common.INSTANCE.getColorAccordingToTheme(context, R.attr.categoryTitleColor);

                if (holder != null) {
                    TextView titleView = holder.getTvTitle();
                    if (titleView != null) {
                        titleView.setTextColor(primeAccentColor);
                    }
                }

                if (holder != null) {
                    ImageView tickView = holder.getIvTick();
                    if (tickView != null) {
                        tickView.setColorFilter(primeAccentColor);
                    }
                }



            }

        }
    }


}
