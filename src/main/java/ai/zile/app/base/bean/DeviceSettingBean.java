package ai.zile.app.base.bean;

/** A speaker setting as the server keeps it: the setting's JSON. */
public class DeviceSettingBean {
    private String beanString;

    public String getBeanString() { return beanString; }
}
