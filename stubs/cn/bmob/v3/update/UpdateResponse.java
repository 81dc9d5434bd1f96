// Stand-in for the Bmob SDK's update answer.
package cn.bmob.v3.update;

public class UpdateResponse {
}
