/*
 * Declaration order fixes each constant's ordinal: Video 0, Image 1, Audio 2.
 */
package entity;

/**
 * The kinds of media the scanner reads.
 */
public enum MediaType {
    Video,
    Image,
    Audio
}
