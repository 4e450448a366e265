/*
 * Concrete marker that adds nothing to ABaseMarker, giving callers an instantiable type.
 */
package com.jalmetro.common.common.agis.amap.overlay;

import android.content.Context;

import com.jalmetro.common.common.agis.api.IMarkerOperation;

public class ADefaultMarker extends ABaseMarker {

	public ADefaultMarker(Context context, IMarkerOperation iMarkerOperation) {
		super(context, iMarkerOperation);
	}

}
