/*
 * Home fragment variant that swaps in its own background, hides the logo and turns the capture
 * button into a support check. An unsupported system gets a toast; otherwise the screen capture
 * service is started and the host activity finishes.
 */
package com.rd.kxlp;

import android.content.Intent;
import android.view.View;

import com.rd.kx.MainHomeFragment;
import com.rd.quickrecord.service.ScreenCaptureService;
import com.rd.util.AppInitializer;
import com.rd.util.DialogHelper;

public class SCMainHomeFragment extends MainHomeFragment {

    @Override
    protected void onCaptureClick() {
        // Both checks must pass, and if either fails the method stops after the toast.
        if (!AppInitializer.isSystemSupported() || !AppInitializer.isSupported()) {
            DialogHelper.showToast(getActivity(),
                    getString(R.string.app_name), getString(R.string.unsupport_feature_version), 2000);
            return;
        }
        onImageToVideoClick();
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        rootView.findViewById(R.id.ll_main_home_background).setBackgroundResource(R.drawable.sc_main_home_background);
        rootView.findViewById(R.id.iv_main_home_logo).setVisibility(View.GONE);
    }

    private void onImageToVideoClick(){
        Intent intent = new Intent(getActivity(), ScreenCaptureService.class);
        getActivity().startService(intent);
        getActivity().finish();
    }
}
