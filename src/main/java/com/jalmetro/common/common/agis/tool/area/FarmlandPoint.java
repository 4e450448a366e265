/*
 * Pairs a JTS coordinate with a point type; both are public mutable fields that can also be
 * reached through getters and setters.
 */
package com.jalmetro.common.common.agis.tool.area;

import com.vividsolutions.jts.geom.Coordinate;

/**
 * 地块测亩的单点对象
 */

public class FarmlandPoint {

    /*************************
     * Members and Constructor
     ********************************************/

    public Coordinate mPoint;
    public FarmlandPointType mType;

    /**
     * Keeps the passed coordinate object itself, not a copy, so later changes to it show in this
     * point.
     */
    public FarmlandPoint(Coordinate point, FarmlandPointType type) {
        mPoint = point;
        mType = type;
    }
    /****************************
     * Getter and Setter
     **********************************************/
    public Coordinate getPoint() {
        return mPoint;
    }

    public FarmlandPointType getType() {
        return mType;
    }

    public void setPoint(Coordinate point) {
        mPoint = point;
    }

    public void setType(FarmlandPointType type) {
        mType = type;
    }
}
