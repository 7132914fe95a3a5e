package com.zalroro.puzzle.janesdetectivestories.resources;

public final class R {
    private R() { }

    public static final class xml {
        public static final int backup_rules = 2131689473;

        private xml()
        {
        }
    }
}
