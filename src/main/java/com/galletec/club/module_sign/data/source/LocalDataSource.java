/*
 * Contract for local data; it declares no methods.
 */
package com.galletec.club.module_sign.data.source;

public interface LocalDataSource {
}
