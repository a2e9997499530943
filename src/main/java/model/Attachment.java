package model;

/**
 * Extra data a DataResult can carry outside its serialized form.
 */
public class Attachment {
}
