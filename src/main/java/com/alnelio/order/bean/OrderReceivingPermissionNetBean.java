package com.alnelio.order.bean;

/**
 * 接单权限检查接口返回值
 */
public class OrderReceivingPermissionNetBean {
    private int errorCode;
    private String info;
    private DatasBean datas;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private PromptBean prompt;

        public PromptBean getPrompt() {
            return prompt;
        }

        public void setPrompt(PromptBean prompt) {
            this.prompt = prompt;
        }

        public static class PromptBean {
            private int promptCode;
            private String prompt;

            public int getPromptCode() {
                return promptCode;
            }

            public void setPromptCode(int promptCode) {
                this.promptCode = promptCode;
            }

            public String getPrompt() {
                return prompt;
            }

            public void setPrompt(String prompt) {
                this.prompt = prompt;
            }
        }
    }
}
