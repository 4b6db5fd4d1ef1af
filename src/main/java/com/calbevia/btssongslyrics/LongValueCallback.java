/*
 * Callback interface that fixes TypedCallback's value type to Long and adds nothing else.
 */
package com.calbevia.btssongslyrics;

public interface LongValueCallback extends TypedCallback<Long> {
}
