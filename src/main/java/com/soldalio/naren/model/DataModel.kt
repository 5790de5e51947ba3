/*
 * Generic wrapper holding one mutable payload of any type under the field data.
 */
package com.soldalio.naren.model

data class DataModel<T>(var data: T){
}
