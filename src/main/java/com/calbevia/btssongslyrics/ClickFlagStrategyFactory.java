/*
 * Supplies a new DefaultClickFlagStrategy on every get call, checked non-null through CommonUtils
 * before it is returned.
 */
package com.calbevia.btssongslyrics;

public final class ClickFlagStrategyFactory implements InstanceProvider {
    @Override
    public final Object get() {
        ClickFlagStrategy clickFlagStrategy = new DefaultClickFlagStrategy();
        CommonUtils.checkNotNull(clickFlagStrategy, "Cannot return null from a non-@Nullable @Provides method");
        return clickFlagStrategy;
    }
}
