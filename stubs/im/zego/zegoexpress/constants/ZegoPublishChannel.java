// Stand-in for Zego Express's publish channel constants (not served): the channels the code names.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN
}
