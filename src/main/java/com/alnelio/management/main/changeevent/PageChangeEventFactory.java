/*
 * Turns an event id into a new action bound to the context and caller class given at construction.
 * Events that track statistics get both values. The form, QR-code and order-list events get only
 * the context. Each call builds a fresh instance, and unknown ids yield null.
 */
package com.alnelio.management.main.changeevent;

import android.content.Context;

/**
 * PageChangeEventFactory
 */

public class PageChangeEventFactory implements IPageChangeEventFactory {
    private Context mContext;
    /**
     * Passed on so that events can tell which screen triggered them when they pick a statistics
     * event.
     */
    private Class mCallerClz;

    public PageChangeEventFactory(Context context, Class callerClz) {
        mContext = context;
        mCallerClz = callerClz;
    }

    @Override
    public IPageChangeEvent getPageChangeEvent(int eventId) {
        IPageChangeEvent result = null;
        // The case labels are the events' EVENT_ID constants, and Java requires them to be
        // distinct compile-time constants, so reusing an id in a new event makes this switch fail
        // to compile. For example, id 22 yields a MeasureChangeEvent.
        switch (eventId) {
            case TeamManagementChangeEvent.EVENT_ID:
                result = new TeamManagementChangeEvent(mContext, mCallerClz);
                break;
            case UavManagementChangeEvent.EVENT_ID:
                result = new UavManagementChangeEvent(mContext, mCallerClz);
                break;
            case WorkStatisticsChangeEvent.EVENT_ID:
                result = new WorkStatisticsChangeEvent(mContext, mCallerClz);
                break;
            case ProgressReportChangeEvent.EVENT_ID:
                result = new ProgressReportChangeEvent(mContext, mCallerClz);
                break;
            case UnionChangeEvent.EVENT_ID:
                result = new UnionChangeEvent(mContext, mCallerClz);
                break;
            case MeasureChangeEvent.EVENT_ID:
                result = new MeasureChangeEvent(mContext,mCallerClz);
                break;
            case PlatformOrderAdderChangeEvent.EVENT_ID:
                result = new PlatformOrderAdderChangeEvent(mContext);
                break;
            case QrCodeScanChangeEvent.EVENT_ID:
                result = new QrCodeScanChangeEvent(mContext);
                break;
            case FormDetailChangeEvent.EVENT_ID:
                result = new FormDetailChangeEvent(mContext);
                break;
            case FormAdderChangeEvent.EVENT_ID:
                result = new FormAdderChangeEvent(mContext);
                break;
            default:
                break;
        }
        // Null for any id without a case, such as 26. Callers must check for null before calling
        // onChangeEvent.
        return result;
    }
}
