/*
 * Runs one of several deferred UI actions chosen by an integer code, so callers can post a single
 * Runnable type and have it act on whatever target it was built with. Cases 1, 3, 7 and 10 inflate
 * a native ad layout into an activity's or fragment's container and fill it from the NativeAd
 * payload. Cases 2, 4, 8 and 11 log a LoadAdError and hide that same container. Cases 5 and 9
 * update favourite icons and show a toast, and case 6 lists asset categories before posting a
 * wallpaper load task. Each case casts target and payload to the types it expects, so the code and
 * both objects must agree.
 */
package app.ui.support;

import app.fragments.RefreshListener;

import app.wallpaper.AdLoadListener;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.fragments.CategoryFragment;
import app.fragments.DetailFragment;
import app.fragments.RandomWallpapersFragment;
import app.fragments.WallpaperLoadTask;

import app.tasks.DelayedAction;
import adapters.WallpaperGridAdapter;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Category_Listing_Activity;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * All three fields are final and set once, so running the same instance again repeats the same
 * action on the same objects.
 */
public final class AdRunnable implements Runnable {
    /**
     * Selects the branch in run; a value with no matching case, such as 0 or 12, makes run return
     * without doing anything.
     */
    public final int type;
    /**
     * The object acted on; its runtime class must match what the selected case casts it to, or run
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Per-case argument: a NativeAd for 1, 3, 7 and 10, a LoadAdError for 2, 4, 8 and 11, a
     * Spinner for 5, a Handler for 6 and an ImageView for 9.
     */
    public final Object payload;

    /**
     * Arguments are stored as given with no checks; a null target or payload only fails once run
     * reaches a case that uses it.
     */
    public AdRunnable(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Each case does its work inline and returns, so no case falls through into the next.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 1: {
                // Small native ad for the category listing screen.
                Category_Listing_Activity activity = (Category_Listing_Activity) this.target;
                // Without this container the ad has nowhere to go, so the else branch only logs.
                FrameLayout adContainer = activity.findViewById(R.id.ad_view_container);
                if (adContainer != null) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    // attachToRoot is false: the view takes the container's layout params but is
                    // attached only by the addView below, after it has been filled.
                    NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.small_ad_view, adContainer, false);
                    // Each setter registers a child as an ad asset, so the getters used below
                    // return these same children.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_icon));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setAdChoicesView(adView.findViewById(R.id.adView_d2));


                    NativeAd nativeAd = (NativeAd) this.payload;
                    if (nativeAd.getAdChoicesInfo() == null) {
                        adView.setAdChoicesView(adView.getAdChoicesView());
                    }

                    ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
                    ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setSelected(true);
                    // A missing icon collapses its slot with GONE instead of leaving blank space.
                    if (nativeAd.getIcon() == null) {
                        Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
                    } else {
                        ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    // When an advertiser name exists it takes the place of the star rating, so the
                    // rating view is hidden here.
                    if (nativeAd.getAdvertiser() != null) {
                        ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                        Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
                    } else {
                        Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.GONE);
                    }

                    // Selecting the TextView lets it scroll if the layout gives it marquee
                    // ellipsizing, as is done for the headline.
                    if (nativeAd.getBody() != null) {
                        ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.getBody());
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) Objects.requireNonNull(adView.getBodyView())).setSelected(true);
                    } else {
                        Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
                    }
                    // Stars show only when there is no advertiser and a rating exists; for
                    // example, advertiser null and rating 4.5 gives a visible bar set to 4.5f,
                    // while any advertiser keeps it GONE even with a rating.
                    if (nativeAd.getAdvertiser() == null && nativeAd.getStarRating() != null) {
                        ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    } else {
                        Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
                    }

                    // A missing call to action uses INVISIBLE, not GONE, so the button keeps its
                    // space and the layout does not shift.
                    if (nativeAd.getCallToAction() == null) {
                        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
                    } else {
                        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }

                    // Set the native ad to the ad view
                    adView.setNativeAd(nativeAd);

                    // Clear the previous ad view and add the new one
                    adContainer.removeAllViews();
                    // Because the container is emptied first, repeated loads replace the ad rather
                    // than stacking views.
                    adContainer.addView(adView);
                    // Undoes a GONE set by failure case 2, so a later successful load makes the
                    // container visible again.
                    adContainer.setVisibility(View.VISIBLE);
                } else {
                    // Handle the case where the ad container is null
                    android.util.Log.e("AdLoader", "Ad container is null");
                }
                return;
            }
            case 2: {
                // Failure path for the listing screen; the listener's own target field holds the
                // activity whose container case 1 fills.
                AdLoadListener adLoadListener = (AdLoadListener) this.target;
                // Dereferences the listener, so a null target throws NullPointerException here
                // before anything is logged.
                adLoadListener.getClass();
                Log.e("AdLoader", "Failed to load ad: " + ((LoadAdError) this.payload).getMessage());
                FrameLayout frameLayout = ((Category_Listing_Activity) adLoadListener.target).findViewById(R.id.ad_view_container);
                if (frameLayout != null) {
                    // GONE removes the empty slot from layout, so no blank space is left where the
                    // ad would be.
                    frameLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                // Large native ad with media for the content screen.
                Go_To_Content content = (Go_To_Content) this.target;
                FrameLayout adContainer = content.findViewById(R.id.native_ad_container);
                if (adContainer != null) {
                    LayoutInflater inflater = content.getLayoutInflater();
                    // Uses the big layout with a MediaView and the _big ids; attachToRoot is false
                    // for the same reason as in case 1.
                    NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.big_ad_layout, adContainer, false);
                    adView.setMediaView(adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline_big));
                    adView.setBodyView(adView.findViewById(R.id.ad_body_big));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_big));
                    adView.setIconView(adView.findViewById(R.id.ad_icon_big));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars_big));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser_big));
                    ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(((NativeAd) this.payload).getHeadline());
                    // The media view displays the ad's main image or video taken from its media
                    // content.
                    Objects.requireNonNull(adView.getMediaView()).setMediaContent(((NativeAd) this.payload).getMediaContent());
                    adView.setAdChoicesView(adView.findViewById(R.id.adView_d2));
                    // In this larger layout a missing body, call to action or advertiser uses
                    // INVISIBLE so the layout keeps its shape; only the icon collapses with GONE.
                    if (((NativeAd) this.payload).getBody() == null) {
                        Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
                    } else {
                        Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(((NativeAd) this.payload).getBody());
                    }
                    if (((NativeAd) this.payload).getCallToAction() == null) {
                        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
                    } else {
                        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(((NativeAd) this.payload).getCallToAction());
                    }
                    if (((NativeAd) this.payload).getIcon() == null) {
                        Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
                    } else {
                        ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(((NativeAd) this.payload).getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    // Advertiser and stars share one slot: with no advertiser its text is hidden,
                    // and then a rating such as 3.0 shows the bar while a null rating leaves it
                    // INVISIBLE; with an advertiser the stars go GONE.
                    if (((NativeAd) this.payload).getAdvertiser() == null) {
                        Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
                        if (((NativeAd) this.payload).getStarRating() != null) {
                            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(((NativeAd) this.payload).getStarRating().floatValue());
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                        } else {
                            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(((NativeAd) this.payload).getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                        Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
                    }
                    // Called after every asset view is filled, so the ad is bound to the populated
                    // view.
                    adView.setNativeAd((NativeAd) this.payload);
                    // Clear the previous ad view and add the new one
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    // The container may have been hidden by case 4; it is shown only once the new
                    // ad view is in place.
                    adContainer.setVisibility(View.VISIBLE);
                } else {
                    // Handle the case where the ad container is null
                    android.util.Log.e("AdLoader", "Ad container is null");
                }
                return;
            }
            case 4: {
                // Same as case 2, but for the content screen's native_ad_container, which is the
                // one case 3 fills.
                AdLoadListener adLoadListener = (AdLoadListener) this.target;
                adLoadListener.getClass();
                Log.e("AdLoader", "Failed to load ad: " + ((LoadAdError) this.payload).getMessage());
                FrameLayout frameLayout = ((Go_To_Content) adLoadListener.target).findViewById(R.id.native_ad_container);
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 5: {
                // The adapter's context supplies both the drawable and the toast.
                Context context = ((WallpaperGridAdapter) this.target).context;
                // The Spinner payload acts as the favourite toggle: its background becomes the
                // not-favourite icon.
                Drawable notFavouriteIcon = ContextCompat.getDrawable(context, R.drawable.icon_not_favourite);
                ((Spinner) this.payload).setBackground(notFavouriteIcon);
                // The toast, like the view change, needs a thread with a Looper, so this case must
                // run on such a thread.
                Toast.makeText(context, "Removed from your favorites", Toast.LENGTH_SHORT).show();
                return;
            }
            case 6: {
                // Loads the category list; the fragment may have been detached by the time this
                // runs.
                RandomWallpapersFragment randomWallpapersFragment = (RandomWallpapersFragment) this.target;
                Context context = randomWallpapersFragment.getActivity();
                // Returns before touching assets when the fragment has no activity or is no longer
                // added, so neither the categories nor the load task are set up.
                if (context == null || !randomWallpapersFragment.isAdded()) {
                    return;
                }
                AssetManager assetManager = context.getAssets();
                String[] categories = null;
                try {
                    // list returns the names of entries directly under the wallpapers asset
                    // folder; for example, two subfolders give a two-element array.
                    categories = assetManager.list("wallpapers");
                } catch (IOException ignore) {
                }
                // An IOException leaves categories null, which becomes an empty list here, so the
                // field is never null once this point is reached.
                if (categories != null) {
                    randomWallpapersFragment.categories = new ArrayList<>(Arrays.asList(categories));
                } else {
                    randomWallpapersFragment.categories = new ArrayList<>();
                    Log.d("FragmentCategory", "No categories found.");
                }
                // The task is built only after categories is set and is then posted to the Handler
                // payload, so it runs later on that handler's thread and sees the new list.
                WallpaperLoadTask wallpaperLoadTask = new WallpaperLoadTask(randomWallpapersFragment, 0);
                ((Handler) this.payload).post(wallpaperLoadTask);
                return;
            }
            case 7: {
                // Same small ad as case 1, but looked up in the fragment's rootView, so rootView
                // must already be set.
                RandomWallpapersFragment fragment = (RandomWallpapersFragment) this.target;
                FrameLayout adContainer = fragment.rootView.findViewById(R.id.adViewContainer);
                if (adContainer != null) {
                    // The inflater is cached on the fragment on first use and reused by later
                    // runs.
                    if (fragment.layoutInflater == null) {
                        fragment.layoutInflater = fragment.getLayoutInflater();
                    }
                    NativeAdView adView = (NativeAdView) fragment.layoutInflater.inflate(R.layout.small_ad_view, adContainer, false);

                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_icon));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setAdChoicesView(adView.findViewById(R.id.adView_d2));


                    NativeAd nativeAd = (NativeAd) this.payload;
                    if (nativeAd.getAdChoicesInfo() == null) {
                        adView.setAdChoicesView(adView.getAdChoicesView());
                    }

                    ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
                    ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setSelected(true);
                    if (nativeAd.getIcon() == null) {
                        Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
                    } else {
                        ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (nativeAd.getAdvertiser() != null) {
                        ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                        Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
                    } else {
                        Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.GONE);
                    }

                    if (nativeAd.getBody() != null) {
                        ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.getBody());
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) Objects.requireNonNull(adView.getBodyView())).setSelected(true);
                    } else {
                        Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
                    }
                    // Same star rule as case 1: stars appear only when the advertiser is absent
                    // and a rating is present.
                    if (nativeAd.getAdvertiser() == null && nativeAd.getStarRating() != null) {
                        ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    } else {
                        Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
                    }

                    if (nativeAd.getCallToAction() == null) {
                        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
                    } else {
                        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }

                    // Set the native ad to the ad view
                    adView.setNativeAd(nativeAd);

                    // Clear the previous ad view and add the new one
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    adContainer.setVisibility(View.VISIBLE);
                } else {
                    // Handle the case where the ad container is null
                    android.util.Log.e("AdLoader", "Ad container is null");
                }
                return;
            }
            case 8: {
                // Hides the adViewContainer in the random wallpapers fragment's rootView, which is
                // the container case 7 fills.
                AdLoadListener adLoadListener = (AdLoadListener) this.target;
                adLoadListener.getClass();
                Log.e("AdLoader", "Failed to load ad: " + ((LoadAdError) this.payload).getMessage());
                FrameLayout frameLayout = ((RandomWallpapersFragment) adLoadListener.target).rootView.findViewById(R.id.adViewContainer);
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 9: {
                // The target is a RefreshListener; its fragment field supplies the activity,
                // spinner and context used below.
                CategoryFragment categoryFragment = ((RefreshListener) this.target).fragment;
                RelativeLayout relativeLayout = categoryFragment.getActivity().findViewById(R.id.rootLayout);
                // Takes the ImageView payload out of the activity's rootLayout.
                relativeLayout.removeView((ImageView) this.payload);
                // Marks the item as a favourite by switching the spinner background, the reverse
                // of case 5.
                categoryFragment.spinner.setBackgroundResource(R.drawable.icon_favourite);
                // A DelayedAction with code 8 on the fragment runs one second later on this new
                // Handler, which binds to the current thread's Looper.
                new Handler().postDelayed(new DelayedAction(8, categoryFragment), 1000L);
                Toast.makeText(categoryFragment.getContext(), "Added to your favorites", Toast.LENGTH_SHORT).show();
                return;
            }
            case 10: {
                // Big ad for the detail fragment, combining case 3's filling with case 7's
                // rootView lookup and cached inflater.
                DetailFragment detailFragment = (DetailFragment) this.target;
                FrameLayout adContainer = detailFragment.rootView.findViewById(R.id.native_ad_container_fragment);
                if (adContainer != null) {
                    if (detailFragment.layoutInflater == null) {
                        detailFragment.layoutInflater = detailFragment.getLayoutInflater();
                    }
                    NativeAdView adView = (NativeAdView) detailFragment.layoutInflater.inflate(R.layout.big_ad_layout, adContainer, false);
                    adView.setMediaView(adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline_big));
                    adView.setBodyView(adView.findViewById(R.id.ad_body_big));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_big));
                    adView.setIconView(adView.findViewById(R.id.ad_icon_big));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars_big));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser_big));
                    ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(((NativeAd) this.payload).getHeadline());
                    // getMediaView returns the MediaView registered just above, and the ad's media
                    // content is set on it.
                    Objects.requireNonNull(adView.getMediaView()).setMediaContent(((NativeAd) this.payload).getMediaContent());
                    adView.setAdChoicesView(adView.findViewById(R.id.adView_d2));
                    if (((NativeAd) this.payload).getBody() == null) {
                        Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
                    } else {
                        Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(((NativeAd) this.payload).getBody());
                    }
                    if (((NativeAd) this.payload).getCallToAction() == null) {
                        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
                    } else {
                        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(((NativeAd) this.payload).getCallToAction());
                    }
                    if (((NativeAd) this.payload).getIcon() == null) {
                        Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
                    } else {
                        ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(((NativeAd) this.payload).getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    // Same slot rule as case 3: advertiser text takes priority, otherwise stars
                    // appear when a rating exists.
                    if (((NativeAd) this.payload).getAdvertiser() == null) {
                        Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
                        if (((NativeAd) this.payload).getStarRating() != null) {
                            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(((NativeAd) this.payload).getStarRating().floatValue());
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                        } else {
                            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(((NativeAd) this.payload).getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                        Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
                    }
                    adView.setNativeAd((NativeAd) this.payload);
                    // Clear the previous ad view and add the new one
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    adContainer.setVisibility(View.VISIBLE);
                } else {
                    // Handle the case where the ad container is null
                    android.util.Log.e("AdLoader", "Ad container is null");
                }
                return;
            }
            case 11: {
                // Failure counterpart of case 10: hides the detail fragment's
                // native_ad_container_fragment.
                AdLoadListener adLoadListener = (AdLoadListener) this.target;
                adLoadListener.getClass();
                Log.e("AdLoader", "Failed to load ad: " + ((LoadAdError) this.payload).getMessage());
                FrameLayout frameLayout = ((DetailFragment) adLoadListener.target).rootView.findViewById(R.id.native_ad_container_fragment);
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
