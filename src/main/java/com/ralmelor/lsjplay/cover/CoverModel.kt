/*
 * Defines the cover screen's model, which adds nothing to BaseModel except its log tag.
 */
package com.ralmelor.lsjplay.cover

import com.ralmelor.lsjplay.base.BaseModel

class CoverModel : BaseModel() {

    init {
        tag = "CoverModel"
    }
}
