/*
 * Shows the live TV screen inside the dashboard activity and moves its player between a dashboard
 * layout and a large-screen layout. onCreateView inflates the view, fills the categories list with
 * twenty placeholder categories and sets how that list scrolls and aligns. It also prepares the
 * two ConstraintSets and the fade animations that largeScreen and smallScreen use, so those two
 * methods need onCreateView to have run first. onKeyDown is not a Fragment callback, so it acts
 * only when a caller passes key events in. Its up and down handling shares one press timestamp and
 * changes the dashboard's live tab through mainBinding.
 */
package com.galvalio.smarterspro.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.smarterspro.R;
import com.galvalio.smarterspro.activity.DashboardTVActivity;
import com.galvalio.smarterspro.adapter.CategoriesAdapter;
import com.galvalio.smarterspro.adapter.ChannelsAdapter;
import com.galvalio.smarterspro.database.LiveStreamDBHandler;
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding;
import com.galvalio.smarterspro.databinding.FragmentLiveBinding;
import com.galvalio.smarterspro.model.CategoriesModel;
import com.galvalio.smarterspro.utils.Common;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rubensousa.dpadrecyclerview.ParentAlignment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy;

public final class LiveFragment extends Fragment implements View.OnClickListener {

    /**
     * The dashboard activity's binding, used to hide and show its header and profile image and to
     * style the live tab. It is not final so that onCreateView can take it from the activity when
     * the fragment was built with null.
     */
    @Nullable
    private ActivityDashboardTvBinding mainBinding;
    @Nullable
    private final LiveStreamDBHandler liveStreamDBHandler;
    @Nullable
    private final SharedPreferences loginPreferencesSharedPref;

    /**
     * Used by the framework when it recreates the fragment. The dashboard binding is then taken
     * from the host activity in onCreateView; the database handler and login preferences stay
     * null.
     */
    public LiveFragment() {
        this(null, null, null);
    }

    public LiveFragment(
        @NotNull ActivityDashboardTvBinding mainBinding,
        @Nullable LiveStreamDBHandler liveStreamDBHandler,
        @Nullable SharedPreferences loginPreferencesSharedPref
    ) {
        super();
        this.mainBinding = mainBinding;
        this.liveStreamDBHandler = liveStreamDBHandler;
        this.loginPreferencesSharedPref = loginPreferencesSharedPref;
        // Both sets start empty and are filled in onCreateView: the main set from the inflated
        // layout, the player set from the large-screen layout resource.
        constraintSetMain = new ConstraintSet();
        constraintSetPlayer = new ConstraintSet();
        // Debounce window in milliseconds that onKeyDown applies to DPAD up and down presses.
        DpadPauseTime = 150;
        DpadPauseTimeLeftRight = 150;
    }

    @NotNull
    private final ConstraintSet constraintSetMain;
    @NotNull
    private final ConstraintSet constraintSetPlayer;
    @Nullable
    private Context context;
    @Nullable
    private FragmentLiveBinding binding;
    private int screenNumber; //0  Dashboard View 1  large screen 3 Fullscreen
    /**
     * Time of the last DPAD up or down press that was let through. Both directions share it, so a
     * down press at 1000 ms followed by an up press at 1100 ms swallows the up press, because 100
     * is less than 150.
     */
    private long DPADLastPressTimeVOD;
    private final int DpadPauseTime;
    private final int DpadPauseTimeLeftRight;
    @Nullable
    private Animation fadeIn;
    @Nullable
    private Animation fadeOut;
    @Nullable
    private RecyclerView.LayoutManager layoutManagerCategories;

    public final void setLayoutManagerCategories(@Nullable RecyclerView.LayoutManager layoutManagerCategories) {
        this.layoutManagerCategories = layoutManagerCategories;
    }

    @Nullable
    public final RecyclerView.LayoutManager getLayoutManagerCategories() {
        return layoutManagerCategories;
    }

    public final void setLayoutManagerChannels(@Nullable RecyclerView.LayoutManager layoutManagerChannels) {
        this.layoutManagerChannels = layoutManagerChannels;
    }

    @Nullable
    public final RecyclerView.LayoutManager getLayoutManagerChannels() {
        return layoutManagerChannels;
    }

    @Nullable
    private RecyclerView.LayoutManager layoutManagerChannels;
    @Nullable
    private CategoriesAdapter adapterCategories;

    public final void setAdapterCategories(@Nullable CategoriesAdapter adapterCategories) {
        this.adapterCategories = adapterCategories;
    }

    @Nullable
    public final CategoriesAdapter getAdapterCategories() {
        return adapterCategories;
    }

    public final void setAdapterChannels(@Nullable ChannelsAdapter adapterChannels) {
        this.adapterChannels = adapterChannels;
    }

    @Nullable
    public final ChannelsAdapter getAdapterChannels() {
        return adapterChannels;
    }

    @Nullable
    private ChannelsAdapter adapterChannels;
    private int liveCategoryIndex;

    public final int getLiveCategoryIndex() {
        return liveCategoryIndex;
    }

    public final void setLiveCategoryIndex(int liveCategoryIndex) {
        this.liveCategoryIndex = liveCategoryIndex;
    }

    public final int getScreenNumber() {
        return screenNumber;
    }

    public final void setScreenNumber(int screenNumber) {
        this.screenNumber = screenNumber;
    }

    public final void setFadeIn(@Nullable Animation fadeIn) {
        this.fadeIn = fadeIn;
    }

    @Nullable
    public final Animation getFadeIn() {
        return fadeIn;
    }

    public final void setFadeOut(@Nullable Animation fadeOut) {
        this.fadeOut = fadeOut;
    }

    @Nullable
    public final Animation getFadeOut() {
        return fadeOut;
    }

    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(@NotNull View v, boolean hasFocus) {
        }
    }

    /**
     * Builds twenty placeholder items with ids "0" to "19" and names "Category 0" to "Category
     * 19", then creates the adapter. The adapter is created even when the binding or list is null,
     * but only a present list is configured and given it. requireContext throws
     * IllegalStateException if the fragment is not attached, which is why this runs from
     * onCreateView.
     */
    private void categoriesAdapter() {
        ArrayList<CategoriesModel> listItems = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            listItems.add(new CategoriesModel(String.valueOf(i), "Category " + i));
        }

        adapterCategories = new CategoriesAdapter(requireContext(), listItems);
        if (binding != null && binding.rvCategories != null) {
            // Lays out extra items only before the focused one, up to half the list's current
            // width, for example 200 px for a 400 px wide list. No extra space is added at the
            // end. The width is read each time the strategy is asked, so it follows size changes.
            binding.rvCategories.setExtraLayoutSpaceStrategy(new ExtraLayoutSpaceStrategy() {
                @Override
                public int calculateEndExtraLayoutSpace(@NotNull RecyclerView.State state) {
                    return 0;
                }

                @Override
                public int calculateStartExtraLayoutSpace(@NotNull RecyclerView.State state) {
                    return binding.rvCategories.getWidth() / 2;
                }
            });

            // Align the focused item at 45% of the layout
            int layoutMarginPx = (int) (35 * getResources().getDisplayMetrics().density + 0.5f);
            ParentAlignment alignmentSpec = new ParentAlignment(
                ParentAlignment.Edge.MIN,
                layoutMarginPx,
                0.45f,
                true,
                false
            );
            if (binding != null && binding.rvCategories != null) {
                binding.rvCategories.setParentAlignment(alignmentSpec, true);
            }
            // One linear interpolator is shared by every smooth scroll. Each scroll lasts 200 ms
            // whatever its dx or dy, so long and short jumps take the same time.
            LinearInterpolator interpolator = new LinearInterpolator();
            if (binding != null && binding.rvCategories != null) {
                binding.rvCategories.setSmoothScrollBehavior(new DpadRecyclerView.SmoothScrollByBehavior() {
                    @Override
                    public int configSmoothScrollByDuration(int dx, int dy) {
                        return 200;
                    }

                    @Override
                    @Nullable
                    public Interpolator configSmoothScrollByInterpolator(int dx, int dy) {
                        return interpolator;
                    }
                });
            }
            if (binding != null && binding.rvCategories != null) {
                // Tells the RecyclerView that adapter content changes do not change its own size,
                // so it can skip a full re-measure of itself.
                binding.rvCategories.setHasFixedSize(true);
            }
            if (binding != null && binding.rvCategories != null) {
                binding.rvCategories.setFocusOutAllowed(
                    true,
                    false
                );
            }

            if (binding != null && binding.rvCategories != null) {
                binding.rvCategories.setAdapter(adapterCategories);
            }

            if (binding != null && binding.rvCategories != null) {
                // Runs after every layout pass and stores the list's current layout manager in the
                // fragment. getLayoutManagerCategories therefore returns null until the first
                // layout completes, unless a caller has used the setter.
                binding.rvCategories.addOnLayoutCompletedListener(new DpadRecyclerView.OnLayoutCompletedListener() {
                    @Override
                    public void onLayoutCompleted(@NotNull RecyclerView.State state) {
                        setLayoutManagerCategories(
                            binding != null && binding.rvCategories != null
                                ? binding.rvCategories.getLayoutManager() : null
                        );
                    }
                });
            }
        }
    }

    private void hideCategories() {
    }

    private void showCategories() {
    }

    @Override
    @Nullable
    public View onCreateView(
        @NotNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        // The root is not attached here (attachToRoot is false) because the fragment manager adds
        // the returned view to the container itself.
        binding = FragmentLiveBinding.inflate(inflater, container, false);
        context = getActivity();
        // When the no-argument constructor was used, the dashboard binding is taken from the host
        // activity. If the host is another kind of activity, mainBinding stays null.
        if (mainBinding == null && context instanceof DashboardTVActivity) {
            mainBinding = ((DashboardTVActivity) context).getBinding();
        }

        // The inflated layout is cloned as the normal (dashboard) state. The player state is
        // loaded from the large-screen layout.
        constraintSetMain.clone(binding != null ? binding.layout : null);
        // Only the constraints are read from the large-screen layout resource. Its views are not
        // inflated.
        constraintSetPlayer.load(
            getActivity(),
            R.layout.fragment_live_2
        );

        fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

        // Must run after the binding is inflated, because it configures binding.rvCategories.
        categoriesAdapter();
        if (binding != null && binding.tvCategories != null) {
            // A click on the categories label reaches onClick, which passes an empty string to
            // toggleCategories.
            binding.tvCategories.setOnClickListener(this);
        }
        OnFocusChangeAccountListener onFocusChangeAccountListener =
            new OnFocusChangeAccountListener();
        if (binding != null && binding.tvCategories != null) {
            binding.tvCategories.setOnFocusChangeListener(onFocusChangeAccountListener);
        }
        if (binding != null && binding.clPlayer != null) {
            binding.clPlayer.setOnFocusChangeListener(onFocusChangeAccountListener);
        }

        return binding != null ? binding.getRoot() : null;
    }

    /**
     * Returns true when the key is consumed and false to let normal handling, including focus
     * movement, continue. Back is always consumed, but it reaches the activity's backPressed only
     * when the context is a DashboardTVActivity.
     */
    public final boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        Activity activity = getActivity();
        View focusedView = activity != null ? activity.getCurrentFocus() : null;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (context instanceof DashboardTVActivity) {
                    DashboardTVActivity dashboardTVActivity = (DashboardTVActivity) context;
                    dashboardTVActivity.backPressed();
                }
                return true;
            }

            case KeyEvent.KEYCODE_DPAD_DOWN: {
                // A press inside the window is consumed without updating the timestamp, so a held
                // key yields one accepted press per 150 ms. With repeats at 0, 50, 100 and 150 ms,
                // only 0 and 150 pass, because 150 - 0 is not less than 150.
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true;
                } else {
                    DPADLastPressTimeVOD = System.currentTimeMillis();
                }

                // Moving down from the live tab gives it the active background. The method still
                // returns false, so focus then moves as usual.
                boolean isLiveMenuButton = focusedView != null && R.id.tab_live == focusedView.getId();
                if (isLiveMenuButton) {
                    mainBinding.tabLive.setBackgroundResource(R.drawable.shape_header_titles_active);
                }
                return false;
            }

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER: {
                // Enter or center on the player container switches to the large layout and
                // consumes the key. The same key on any other view is left to default handling.
                boolean isLiveButton = focusedView != null && R.id.cl_player == focusedView.getId();
                if (isLiveButton) {
                    largeScreen();
                    return true;
                }
                return false;
            }

            case KeyEvent.KEYCODE_DPAD_UP: {
                if (System.currentTimeMillis() - DPADLastPressTimeVOD < DpadPauseTime) {
                    return true;
                } else {
                    DPADLastPressTimeVOD = System.currentTimeMillis();
                }
                // Moving up from the categories label restores the tab's selector background and
                // focuses the tab directly. Returning false still lets default handling run.
                boolean isCategoryButton = focusedView != null && R.id.tv_categories == focusedView.getId();
                if (isCategoryButton) {
                    mainBinding.tabLive.setBackgroundResource(R.drawable.selector_header_titles);
                    mainBinding.tabLive.requestFocus();
                }
                return false;
            }
        }

        return false;
    }

    public final void requestFocusLiveButton() {
    }

    @Override
    public void onClick(@NotNull View view) {
        if (R.id.tv_categories == view.getId()) {
            toggleCategories("");
        }
    }

    public final void toggleCategories(@Nullable String s) {
    }

    /**
     * Fades out and hides the dashboard header and profile image, sets screenNumber to 1 and
     * applies the player constraints. An exception at any step silently skips the remaining steps,
     * so a null mainBinding, for example, leaves screenNumber and the layout unchanged.
     */
    public final void largeScreen() {
        try {
            mainBinding.containerHeader.startAnimation(fadeOut);
            mainBinding.containerHeader.setVisibility(View.GONE);
            mainBinding.ivProfile.startAnimation(fadeOut);
            mainBinding.ivProfile.setVisibility(View.GONE);
            screenNumber = 1;
            Common.INSTANCE.animationCompleteCallback(binding != null ? binding.layout : null);
            constraintSetPlayer.applyTo(binding != null ? binding.layout : null);
            if (binding != null && binding.clPlayer != null) {
                binding.clPlayer.setBackgroundResource(R.color.black);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reverses largeScreen. The views are made visible before the fade-in starts so that the
     * animation can be seen. The constraints cloned in onCreateView are restored, screenNumber
     * returns to 0 and the player gets its selector background back. Exceptions are swallowed in
     * the same way as in largeScreen.
     */
    public final void smallScreen() {
        try {
            mainBinding.containerHeader.setVisibility(View.VISIBLE);
            mainBinding.containerHeader.startAnimation(fadeIn);
            mainBinding.ivProfile.setVisibility(View.VISIBLE);
            mainBinding.ivProfile.startAnimation(fadeIn);
            screenNumber = 0;
            Common.INSTANCE.animationCompleteCallback(binding != null ? binding.layout : null);
            constraintSetMain.applyTo(binding != null ? binding.layout : null);
            if (binding != null && binding.clPlayer != null) {
                binding.clPlayer.setBackgroundResource(R.drawable.selector_live_player);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
