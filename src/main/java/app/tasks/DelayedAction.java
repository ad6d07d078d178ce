package app.tasks;

/**
 * Runs one delayed step chosen by kind: 7 for ViewPagerFullActivity, 8 for CategoryFragment and
 * 9 for DetailFragment.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                // A second after a favourite was added: the spinner gets its icon_not_favourite look back.
                ((app.fragments.CategoryFragment) this.target).spinner.setBackgroundResource(com.ZalvaLin.Magic5Pro.R.drawable.icon_not_favourite);
                break;
            case 9: {
                // On DetailFragment's pool: load the native ad. A loaded ad goes to AdRunnable 10 on
                // the UI thread; a failure goes to AdLoadListener kind 3 (AdRunnable 11).
                app.fragments.DetailFragment detailFragment = (app.fragments.DetailFragment) this.target;
                android.content.Context context = detailFragment.getContext();
                if (context == null) {
                    android.util.Log.e("AdLoader", "Context is null, fragment may not be attached");
                    break;
                }
                new com.google.android.gms.ads.AdLoader.Builder(context, context.getString(com.ZalvaLin.Magic5Pro.R.string.native_id))
                        .forNativeAd(nativeAd -> {
                            // A fragment that is no longer added has no activity to post to; the ad is dropped.
                            if (detailFragment.isAdded() && detailFragment.getActivity() != null) {
                                detailFragment.getActivity().runOnUiThread(new app.ui.support.AdRunnable(detailFragment, 10, nativeAd));
                            }
                        })
                        .withAdListener(new app.wallpaper.AdLoadListener(3, detailFragment))
                        .build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                break;
            }
            case 7: {
                // The download tap's ad pause is over: hide the bottom note and show the primary
                // interstitial; its dismissal loads the current wallpaper.
                com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity viewer =
                        (com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity) this.target;
                viewer.bottomLayout.setVisibility(android.view.View.GONE);
                com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content.interstitialAdPrimary
                        .setFullScreenContentCallback(new app.wallpaper.AdContentCallback(viewer, 1));
                com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content.interstitialAdPrimary.show(viewer);
                break;
            }
        }
    }
}
