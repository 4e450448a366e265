package com.alnelio.personal.uav.list.view;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnelio.personal.uav.data.bean.IUavMapListVoBean;
import com.alnelio.personal.uav.data.bean.UavMapListVoBean;
import com.alnelio.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The map tab's drone rows are data-bound: a row shows its drone's work through the binding.
 */
@RunWith(AppTestRunner.class)
public class UavMapListBottomAdapterTest {

    @Test
    public void aDroneRowShowsItsWork() {
        UavMapListVoBean drone = new UavMapListVoBean();
        drone.setName("MG-1");
        drone.setModuleId("M7");
        drone.setSprayingDose("12.5");
        drone.setFlyTimes("3");
        drone.setWorkDate("2019-05-01");
        List<IUavMapListVoBean> rows = new ArrayList<>();
        rows.add(drone);
        UavMapListBottomAdapter adapter = new UavMapListBottomAdapter(rows);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder((UavMapListBottomAdapter.BindingHolder) holder, 0);
        com.alnelio.databinding.ItemUavListMapBinding binding =
                (com.alnelio.databinding.ItemUavListMapBinding) ((UavMapListBottomAdapter.BindingHolder) holder).mViewDataBinding;
        binding.executePendingBindings();
        assertTrue(binding.tvUavListItemSprayingDose.getText().toString().contains("12.5"));
        assertTrue(binding.tvUavListItemSprayingUavCount.getText().toString().contains("3"));
        assertTrue(binding.tvUavListItemTime.getText().toString().contains("2019-05-01"));
    }
}
