/*
 * Maps the leading name of a tag part to an action: parse takes the text before the first '(',
 * trims it and matches it exactly against every action but None, falling back to None.
 */
package app.tags;

/**
 * The action a part of a tag's "name" names: the text before its '(' is the action's name.
 */
public enum ActionType {
    /** No known action; parseCalls drops such parts. */
    None(""),
    /** update('tid', tid, key): FunctionCall.applyTid saves the tid and key. */
    Update("update");

    public final String action;

    ActionType(String action) {
        this.action = action;
    }

    /**
     * The type whose name is the text of part before its first '('; None for null or unknown names.
     */
    public static ActionType parse(String part) {
        if (part == null) {
            return None;
        }
        int index = part.indexOf('(');
        // For " update ('tid', 5)" the text before '(' trims to "update", which matches Update.
        String name = (index == -1 ? part : part.substring(0, index)).trim();
        for (ActionType type : values()) {
            if (type != None && type.action.equals(name)) {
                return type;
            }
        }
        return None;
    }
}
