/*
 * Shows the photos found by LoadMyGalleryData in a grid and opens a tapped one in the system image
 * viewer. onCreate initializes the StartApp and MobileCore SDKs, inflates the layout, starts the
 * background load with this activity as its listener, and creates the adapter; onLoadComplte then
 * fills the adapter and attaches it to the grid. Ads go only to non-pro users, with lifecycle
 * methods forwarding resume, pause and destroy to the ad objects.
 */
package applicate.app.natureFrame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

import java.io.File;
import java.util.List;

import oc.app.funnycamera.adopter.GalleryAdapter;

public class GalleryActivity extends Activity implements LoadMyGalleryData.onLoadCompleteListener {
    private LoadMyGalleryData loadMyGalleryData;
    private GalleryAdapter adapter;
    private GridView gridView;
    private ThumbNailLoder loder;

    private StartAppAd startAppAd = new StartAppAd(GalleryActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        StartAppSDK.init(this,AppConstant.DEVELOPER_KEY, AppConstant.ADS_KEY, true);

        // Initialize MobileCore
        MobileCore.init(GalleryActivity.this, AppConstant.DEV_HASH,  MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.ALL_UNITS);

        setContentView(R.layout.gallery_fragment);

        gridView=findViewById(R.id.gridView1);
        // The one-argument constructor casts this activity to onLoadCompleteListener, which it
        // implements, so results arrive in onLoadComplte.
        loadMyGalleryData=new LoadMyGalleryData(GalleryActivity.this);
        loadMyGalleryData.execute("");

        loder=new ThumbNailLoder(GalleryActivity.this);
        // The adapter is created after execute() yet before the callback uses it, because
        // onPostExecute is posted to the main thread, which is still busy running onCreate.
        adapter = new GalleryAdapter(GalleryActivity.this,loder);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int pos, long arg3) {

                // The grid has no adapter until loading finishes, so clicks only happen once
                // adapter holds the list.
                MediaData data = (MediaData)adapter.getItem(pos);
                openInGallery(data.getId());

                // Show offer wall
                if (!(FunUtil.isproUser(GalleryActivity.this)))
                    MobileCore.showOfferWall(GalleryActivity.this, null, true);


            }

        });

        // Must run after setContentView, since the pro-user branch looks up the two banner views.
        showAds(GalleryActivity.this);


    }

    private void showAds(Context context) {
        if (!(FunUtil.isproUser(context))) {
            StartAppAd.showSlider(this);
        } else {
            Banner banner = findViewById(R.id.startAppBanner1);
            banner.hideBanner();
            Banner banner2 = findViewById(R.id.startAppBanner2);
            banner2.hideBanner();
        }
    }

    @Override
    public void onLoadComplte(List<MediaData> gallerylist) {

        adapter.setList(gallerylist);
        // Setting the adapter here rather than in onCreate keeps the grid empty until the query
        // has completed.
        gridView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        if (!(FunUtil.isproUser(GalleryActivity.this)))
            startAppAd.onBackPressed();

        // Stops the thumbnail loader's thread before the activity is torn down.
        loder.stopThread();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!(FunUtil.isproUser(GalleryActivity.this))) {
            startAppAd.onResume();
            AppConstant.showStickeezWhenReady(GalleryActivity.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!(FunUtil.isproUser(GalleryActivity.this)))
            startAppAd.onPause();
        // The Stickeez is hidden whenever MobileCore reports it showing, regardless of pro status.
        if(MobileCore.isStickeeShowing() || MobileCore.isStickeeShowingOffers()) {
            MobileCore.hideStickee();
        }
    }

    public void ShowImage(String path){

        Intent playIntent = new Intent();
        playIntent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        playIntent.setAction(Intent.ACTION_VIEW);
        startActivity(playIntent);
    }

    public void openInGallery(String imageId) {
        // Builds a MediaStore content URI from the row id; for example id 42 gives the images
        // media URI ending in /42.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(imageId).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


}
