/*
 * Inflates the crop layout as this fragment's view and keeps that view in a field; the fragment
 * has no other state or behaviour.
 */
package com.elnetec.loveframes.lovecollage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnetec.loveframes.lovecollage.R;

public class Crop_fragment extends Fragment {
    View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        rootView= inflater.inflate(R.layout.crop_fragment,container,false);
        return rootView;
    }


}
