// Stand-in for the ByteDance live room service interface; signature only.
package com.bytedance.android.live.base.api;

public interface IOuterLiveRoomService {
    Object callExpandMethod(String name, Object... args);
}
