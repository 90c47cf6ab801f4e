/*
 * Throwable that carries a BaseResult, so catchers can read its fields.
 */
package com.ralmelor.lsjplay.base

class BaseThrowable (val baseResult: BaseResult) : Throwable()
