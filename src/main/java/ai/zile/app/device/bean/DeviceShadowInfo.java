/*
 * Holds a snapshot of a device's reported state: on/off flags such as lock, charging, Bluetooth,
 * microphone and do-not-disturb, levels such as volume, battery and brightness, identity and
 * version strings, and a nested player state. Every field has a plain getter and setter with no
 * checks or conversion, so values are kept exactly as set, and fields never set keep Java defaults
 * (false, 0 or null).
 */
package ai.zile.app.device.bean;

public class DeviceShadowInfo {
    /**
     * Separate from lockScreen; each flag has its own accessor pair, and setting one leaves the
     * other unchanged.
     */
    private boolean lock;
    /**
     * Stored as given; no format or emptiness check is made here.
     */
    private String deviceId;
    private boolean charge;//设备是否充电
    private String wifi;//wifi名称
    private boolean blueRay;//蓝牙是否开启
    private int volume;//音量
    private boolean lockScreen;//是否锁屏
    private boolean distanceReminder;//距离提醒开关
    private String sleepModeTime;//睡眠时间
    private int battery;//电量
    private boolean microphone;//麦克风是否开启
    private String firmwareVer;//固件版本
    private int screenOnTime;//亮屏时间
    private String appVersion;//app版本
    private boolean dnd;//免打扰

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isDistanceReminder() {
        return distanceReminder;
    }

    public void setDistanceReminder(boolean distanceReminder) {
        this.distanceReminder = distanceReminder;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public boolean isCharge() {
        return charge;
    }

    public void setCharge(boolean charge) {
        this.charge = charge;
    }

    public int getScreenOnTime() {
        return screenOnTime;
    }

    public void setScreenOnTime(int screenOnTime) {
        this.screenOnTime = screenOnTime;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getFirmwareVer() {
        return firmwareVer;
    }

    public void setFirmwareVer(String firmwareVer) {
        this.firmwareVer = firmwareVer;
    }

    /**
     * Reads a field declared after it; declaration order has no effect in Java, and the same holds
     * for lockTime and deviceState.
     */
    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    private int brightness;//亮度

    public int getLockTime() {
        return lockTime;
    }

    public void setLockTime(int lockTime) {
        this.lockTime = lockTime;
    }

    private int lockTime;//多久不使用自动锁屏

    public boolean isLockScreen() {
        return lockScreen;
    }

    public void setLockScreen(boolean lockScreen) {
        this.lockScreen = lockScreen;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    /**
     * A free-form string; no fixed set of states is enforced by this class.
     */
    private String deviceState;

    public boolean isDnd() {
        return dnd;
    }

    public void setDnd(boolean dnd) {
        this.dnd = dnd;
    }

    public String getSleepModeTime() {
        return sleepModeTime;
    }

    public void setSleepModeTime(String sleepModeTime) {
        this.sleepModeTime = sleepModeTime;
    }

    /**
     * Null until set, so callers of getPlayerState must check for null before reading its fields.
     */
    private PlayerStateBean playerState;

    public PlayerStateBean getPlayerState() {
        return playerState;
    }

    public void setPlayerState(PlayerStateBean playerState) {
        this.playerState = playerState;
    }

    public boolean isMicrophone() {
        return microphone;
    }

    public void setMicrophone(boolean microphone) {
        this.microphone = microphone;
    }

    public boolean isBlueRay() {
        return blueRay;
    }

    public void setBlueRay(boolean blueRay) {
        this.blueRay = blueRay;
    }

    /**
     * A static nested class, so it can be created without a DeviceShadowInfo instance; it holds
     * the current audio item and its progress.
     */
    public static class PlayerStateBean {

        /**
         * currentTime and totalTime are strings while duration is an int; the class does no
         * parsing and no consistency check between them.
         */
        private String currentTime;
        private int duration;
        /**
         * Because the boolean is named isPlaying, its accessors are isIsPlaying and setIsPlaying.
         */
        private boolean isPlaying;
        private String audioName;
        private String totalTime;
        /**
         * audioId, albumId and position default to 0 when never set, so a 0 cannot be told apart
         * from an absent value.
         */
        private int audioId;
        private String audioType;
        private String imageUrl;
        private int albumId;
        private int position;
        /**
         * An int code with no named constants or range check in this class.
         */
        private int playMode;

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public boolean isIsPlaying() {
            return isPlaying;
        }

        public void setIsPlaying(boolean isPlaying) {
            this.isPlaying = isPlaying;
        }

        public String getAudioName() {
            return audioName;
        }

        public void setAudioName(String audioName) {
            this.audioName = audioName;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public int getAudioId() {
            return audioId;
        }

        public void setAudioId(int audioId) {
            this.audioId = audioId;
        }

        public String getAudioType() {
            return audioType;
        }

        public void setAudioType(String audioType) {
            this.audioType = audioType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getAlbumId() {
            return albumId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPlayMode() {
            return playMode;
        }

        public void setPlayMode(int playMode) {
            this.playMode = playMode;
        }
    }


}
