package app.games.internal;

final class MessageFormatter {
    private MessageFormatter() {
    }

    /**
     * Fills each %s of the template with the next argument, in order. Arguments left over are
     * appended in square brackets, separated by commas.
     */
    static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder();
        int start = 0;
        int next = 0;
        for (int found; next < args.length && (found = template.indexOf("%s", start)) >= 0; start = found + 2) {
            builder.append(template, start, found).append(args[next++]);
        }
        builder.append(template, start, template.length());
        if (next < args.length) {
            builder.append(" [").append(args[next++]);
            while (next < args.length) {
                builder.append(", ").append(args[next++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
