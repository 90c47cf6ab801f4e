/*
 * Declares the cover screen's ViewModel contract, which CoverViewModel implements; it adds no
 * members.
 */
package com.ralmelor.lsjplay.cover

interface CoverContract {

    interface ViewModel
}
