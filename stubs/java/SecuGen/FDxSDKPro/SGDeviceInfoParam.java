// Stand-in for the fingerprint reader SDK's device information (SecuGen.FDxSDKPro, served by no
// registry): what JSGFPLib.GetDeviceInfo fills in.
package SecuGen.FDxSDKPro;

public class SGDeviceInfoParam {
    public int deviceID;
    public int imageWidth;
    public int imageHeight;
    public int imageDPI;
}
