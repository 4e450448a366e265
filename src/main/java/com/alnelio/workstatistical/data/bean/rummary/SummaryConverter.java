/*
 * Builds a SummaryBean from a parsed SummaryNetBean. Crops become CropsBean items with formatted
 * area text, orders become SummaryOrderBean items whose 0/1 integer flags are turned into
 * booleans, and the totals and the champion flag are copied over. Returns null when the response
 * or its data is null.
 */
package com.alnelio.workstatistical.data.bean.rummary;

import android.text.TextUtils;

import com.alnelio.utils.CustomTools;
import com.alnelio.workstatistical.data.bean.SummaryOrderBean;
import com.alnelio.workstatistical.data.bean.detail.TeamRankListDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SummaryConverter {

	private static final String CHAMPIONS = "1";//冠军

	private static final String CHAMPIONS_MENBER = "2";//总冠军队员

	public static SummaryBean summaryDtoToDo(SummaryNetBean dto) {
		SummaryBean bean = null;
		if (dto != null && dto.getData() != null) {

			bean = new SummaryBean();

			List<SummaryNetBean.DataEntity.OrderListEntity> orderNetList =
					dto.getData().getOrderList();
			List<SummaryNetBean.DataEntity.CropAreaListEntity> cropNetList =
					dto.getData().getCropAreaList();

			//作物集合
			ArrayList<TeamRankListDetailBean.CropsBean> cropsList = new ArrayList<>();
			ArrayList<SummaryOrderBean> orderlist = new ArrayList<>();

			//作物转换
			if (cropNetList != null && !cropNetList.isEmpty()) {

				for (SummaryNetBean.DataEntity.CropAreaListEntity cropBeans : cropNetList) {
					// CropsBean is an inner class of TeamRankListDetailBean, so each crop needs an
					// enclosing instance before new can be called on it.
					TeamRankListDetailBean teamRankListDetailBean = new TeamRankListDetailBean();
					TeamRankListDetailBean.CropsBean item = teamRankListDetailBean.new CropsBean();
					// getCropArea returns a Double, so String.valueOf(Object) applies: 0.1 gives
					// "0.1", and a null area gives the text "null" for CustomTools.checkPrice.
					item.setCropArea(CustomTools.checkPrice(String.valueOf(cropBeans.getCropArea())));
					item.setCropName(cropBeans.getCropName());
					cropsList.add(item);
				}
				//作物
				bean.setCropsList(cropsList);
			}

			//订单转换
			if (orderNetList != null && !orderNetList.isEmpty()) {

				SummaryOrderBean item;
				for (SummaryNetBean.DataEntity.OrderListEntity netBean : orderNetList) {
					boolean isAreaIsEqual;
					// Only 1 gives true, and 0 or any other value gives false; orderType below
					// follows the same rule.
					if (netBean.getIsSameWorkAndFinal() == 1) {

						isAreaIsEqual = true;
					} else {
						isAreaIsEqual = false;
					}

					boolean isSelfOperating;
					if (netBean.getOrderType() == 1) {
						isSelfOperating = true;
					} else {
						isSelfOperating = false;
					}

					// Areas become text by concatenation, so 3.0 gives "3.0" and a double 1000
					// gives "1000.0".
					item = new SummaryOrderBean(netBean.getOrderNumber(),
							netBean.getWorkStartTime(), netBean.getWorkDays(), netBean.getCropName(),
							netBean.getWorkAddress(), netBean.getSubmitOrderArea() + "",
							netBean.getFinalOrderArea() + "", netBean.getType(), isSelfOperating,
							isAreaIsEqual, netBean.getOrderBelogPersonId(), netBean.getIncreaseId(),
							netBean.getSubmitOrderArea() + "", netBean.getSubmitterName());
					orderlist.add(item);
				}
				bean.setJoinOrderList(orderlist);
			}


			//是不是总冠军
			if(!TextUtils.isEmpty(dto.getData().getIsChampions())){

				// Only "1" sets the flag; "0" or "2" set it to false, and a null or empty value
				// skips this step, leaving the default false.
				bean.setCampions(CHAMPIONS.equals(dto.getData().getIsChampions()) ? true : false);
			}


			bean.setCommitWorkArea(dto.getData().getSubmitOrderAllArea());

			bean.setJoinOrderNumber(dto.getData().getOrderCount());

			bean.setSettlementTotalArea(dto.getData().getFinalOrderAllArea());

			bean.setTotalIncome(dto.getData().getWorkMoney());
		}

		return bean;
	}

}
