// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here IpRankModel).
package ipmodel;

public class IpRankModel {
    public long lbsId;
    public String domain;
    public String ip;
    public long time;
    public long ttl;
    public int netType;
    public int rtt;
    public int successCount;
    public int failCount;
    public int feedbackSuccCount;
    public long feedbackSuccTime;
    public long lastSuccTime;
    public float grade;

    public IpRankModel() {
    }

    public IpRankModel(long lbsId, String domain, String ip, long time, long ttl, int netType, int rtt, int successCount,
            int failCount, int feedbackSuccCount, long feedbackSuccTime, long lastSuccTime, float grade) {
        this.lbsId = lbsId;
        this.domain = domain;
        this.ip = ip;
        this.time = time;
        this.ttl = ttl;
        this.netType = netType;
        this.rtt = rtt;
        this.successCount = successCount;
        this.failCount = failCount;
        this.feedbackSuccCount = feedbackSuccCount;
        this.feedbackSuccTime = feedbackSuccTime;
        this.lastSuccTime = lastSuccTime;
        this.grade = grade;
    }
}
