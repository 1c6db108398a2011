// Stand-in for com.ds.permission.PermissionConfig (a private permission library): which permissions a
// request asks for, and the explanation shown to the user before asking.
package com.ds.permission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PermissionConfig {
    final List<String> permissions;
    final boolean showInstructionDialog;
    final String explanation;

    private PermissionConfig(Builder b) {
        permissions = Collections.unmodifiableList(new ArrayList<>(b.permissions));
        showInstructionDialog = b.showInstructionDialog;
        explanation = b.explanation;
    }

    public static final class Builder {
        private final List<String> permissions = new ArrayList<>();
        private boolean showInstructionDialog;
        private String explanation = "";

        public Builder setShowInstructionDialog(boolean show) {
            showInstructionDialog = show;
            return this;
        }

        public Builder setExplanation(String explanation) {
            this.explanation = explanation == null ? "" : explanation;
            return this;
        }

        public Builder addPermission(String permission) {
            if (!permissions.contains(permission)) permissions.add(permission);
            return this;
        }

        public PermissionConfig build() {
            return new PermissionConfig(this);
        }
    }
}
