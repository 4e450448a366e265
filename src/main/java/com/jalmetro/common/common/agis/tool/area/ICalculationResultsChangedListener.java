/*
 * Callback that receives a perimeter and two area figures after a recalculation.
 */
package com.jalmetro.common.common.agis.tool.area;

public interface ICalculationResultsChangedListener{
    /**
     * 结果发生改变的事件
     */
    public void calculationResultsChanged(double perimeter,double areaMu,double areaM);
}
